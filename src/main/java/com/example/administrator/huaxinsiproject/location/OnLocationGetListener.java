/*
 * Callback through which a found or geocoded PositionEntity reaches the caller.
 */
package com.example.administrator.huaxinsiproject.location;

public interface OnLocationGetListener {

	public void onLocationGet(PositionEntity positionEntity);

	public void onRegecodeGet(PositionEntity positionEntity) ;
}
