/*
 * Reads and writes the app's one private preferences file, named by Contansts.CONFIG. setObject
 * serializes a value with Java serialization, Base64-encodes it and commits it under the key.
 * getObject reverses those steps and casts the result to the requested class. Both reach the file
 * through App.getInstance(), so callers need no Context.
 */
package com.example.administrator.huaxinsiproject.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.App;
import com.example.administrator.huaxinsiproject.contanst.Contansts;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * One preferences file for flags and stored objects. Objects are Java-serialized into Base64
 * strings; setObject(key, null) removes the entry.
 */
public class SharePreferenceUtil {

    public static SharedPreferences GetSp(Context context) {
        return context.getSharedPreferences(Contansts.CONFIG, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor GetEd(Context context) {
        return GetSp(context).edit();
    }

    public static void setObject(String key, Object value) {
        SharedPreferences.Editor editor = GetEd(App.getInstance());
        if (value == null) {
            // commit writes synchronously, so a getObject right after this already sees the entry
            // gone.
            editor.remove(key).commit();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The value and everything it references must be Serializable; otherwise the exception
            // is caught and the stored entry stays as it was.
            out.writeObject(value);
            out.close();
            editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T> T getObject(String key, Class<T> cls) {
        String text = GetSp(App.getInstance()).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            // Decoded with the same Base64.DEFAULT flag that setObject used to encode.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            Object value = in.readObject();
            in.close();
            // A stored object of another class fails this cast and, like corrupt data, ends in
            // null.
            return cls.cast(value);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
