/*
 * Caches model objects and lists under a string mark at two levels: an in-memory LruCache for each
 * kind, plus a SharedPreferences file that holds the Gson JSON of each entry. Every public call
 * first turns the mark into an MD5 hex key. Setters write both levels, while getters try memory
 * first and fall back to the stored JSON. Missing numeric or boolean values come back as 0 or
 * false instead of null. Both caches are static and created lazily by whichever call reaches them
 * first, so they last as long as the process. A second pair of helpers stores plain strings as
 * files in the cache directory.
 */
package todaynews.iseeyou.com.commonlib.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.LruCache;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 数据缓存工具
 */

public class DataCache {

    /**
     * Sized 512 with the default sizeOf, so the limit is 512 entries, not bytes.
     */
    private static LruCache<String,Object> modelCache;
    private static LruCache<String,List<Object>> listLruCache;

    /**
     * Passed through getMD5 before use, so the preferences file name is the MD5 hex of this
     * string.
     */
    private static final String spName = "DataCache";

    /**
     * Lets wrap map primitive classes to their boxed classes, because Class.cast on a primitive
     * class rejects every non-null value.
     */
    private static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER_TYPE;
    static {
        Map<Class<?>,Class<?>> primToWrap = new HashMap<>();
        primToWrap.put(boolean.class, Boolean.class);
        primToWrap.put(byte.class, Byte.class);
        primToWrap.put(char.class, Character.class);
        primToWrap.put(double.class, Double.class);
        primToWrap.put(float.class, Float.class);
        primToWrap.put(int.class, Integer.class);
        primToWrap.put(long.class, Long.class);
        primToWrap.put(short.class, Short.class);
        primToWrap.put(void.class, Void.class);
        PRIMITIVE_TO_WRAPPER_TYPE= Collections.unmodifiableMap(primToWrap);
    }

    /**
     * For example, int.class gives Integer.class, while String.class is not a key and comes back
     * unchanged. A null type throws.
     */
    private static <T> Class<T> wrap(Class<T> type) {
        if (type == null) {
            throw new NullPointerException();
        } else {
            Class<T> wrapped = (Class<T>)PRIMITIVE_TO_WRAPPER_TYPE.get(type);
            return wrapped == null?type:wrapped;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T getTReturn(Class<T> type, T t){
        if(t == null){
            return getObjectReturn(type,null);
        }else {
            return t;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T getObjectReturn(Class<T> type, Object object){
        // For a null value of a numeric or boolean type, supplies a default: int or Integer gives
        // 0, boolean gives false, long gives 0L, double gives 0.0 and float gives 0.0f. Other
        // types, including char, byte and short, stay null. A non-null value is cast, which throws
        // ClassCastException on a type mismatch.
        if(object == null){
            if(Integer.class.isAssignableFrom(wrap(type))){
                object = 0;
            }else if(Boolean.class.isAssignableFrom(wrap(type))){
                object = false;
            }else if(Long.class.isAssignableFrom(wrap(type))) {
                object = 0L;
            }else if(Double.class.isAssignableFrom(wrap(type))){
                object = 0.0;
            }else if(Float.class.isAssignableFrom(wrap(type))){
                object = 0.0f;
            }
        }
        return wrap(type).cast(object);
    }

    /**
     * 保存单个模型数据
     *
     * @param context
     * @param mark 数据标记
     * @param t 对象数据
     * @param <T> 模型类
     */
    public static <T> void  setModelData(Context context,String mark, T t){
        // Model and list entries share this key space and the same preferences file, so a mark
        // used for both overwrites one stored JSON with the other.
        String key = getMD5(mark);
        // android.util.LruCache exists only from API 12, so older devices skip memory and use only
        // the preferences.
        if(Build.VERSION.SDK_INT>=12) {
            //内存中缓存
            if(modelCache==null){
                modelCache = new LruCache<>(512);
            }
            // Stores the caller's object reference, so later changes to that object show up in
            // memory hits but not in the JSON written to the preferences.
            modelCache.put(key, t);
        }

        //本地缓存
        putToLocalCache(context,key,new Gson().toJson(t));
    }

    /**
     * 获取缓存数据
     *
     * @param context
     * @param mark 数据标记
     * @param toClass 模型类型
     */
    public static <T> T getModelData(Context context,String mark, Class<T> toClass){
        String key = getMD5(mark);
        if(Build.VERSION.SDK_INT>=12) {
            if(modelCache==null){
                modelCache = new LruCache<>(512);
            }
            // The memory hit is cast to the wrapped class, so a value stored under the same mark
            // with a different type throws ClassCastException here.
            T val = wrap(toClass).cast(modelCache.get(key));//内存中获取
            if (val != null) {
                return getTReturn(toClass,val);
            }else {
                // A value read from the preferences is not put back into memory, so later calls
                // parse the JSON again until setModelData runs.
                return getTReturn(toClass,getModelFromLocal(context, key, toClass));//本地获取
            }
        }else {
            return getTReturn(toClass,getModelFromLocal(context, key, toClass));
        }
    }

    /**
     * 保存一组模型数据
     *
     * @param context
     * @param mark 数据标记
     * @param objectList 一组对象类
     * @param <T> 模型类
     */
    @SuppressWarnings("unchecked")
    public static <T> void setListCacheData(Context context, String mark, List<T> objectList){
        String key = getMD5(mark);
        if(Build.VERSION.SDK_INT>=12) {
            //内存缓存
            if(listLruCache==null){
                listLruCache = new LruCache<>(512);
            }
            // The unchecked cast lets lists of any element type share one cache; getListCacheData
            // casts each element back.
            listLruCache.put(key, (List<Object>) (List<?>) objectList);
        }

        // Each element is stored as its own JSON string inside a JSON array. For example, two
        // objects become an array of two strings, which getListFromLocalCache then parses one by
        // one.
        JSONArray array = new JSONArray();
        Gson gson = new Gson();
        for(T t : objectList){
            array.put(gson.toJson(t));
        }
        putToLocalCache(context, key, array.toString());
    }

    /**
     * 获取本地缓存数据
     *
     * @param context
     * @param key 模型标记
     * @param toClass 模型类型
     */
    private static <T> T getModelFromLocal(Context context,String key, Class<T> toClass){
        String values = gutFromLocalCache(context, key);
        if(values == null){
            return null;
        }else {
            // Gson parses the text into toClass. A missing entry returns null, which getModelData
            // turns into a default for numeric and boolean types.
            return new Gson().fromJson(values,toClass);
        }
    }

    /**
     * 获取数据缓存
     *
     * @param context
     * @param mark 模型标记
     * @param toClass 模型类型
     */
    @SuppressWarnings("unchecked")
    public static  <T> List<T> getListCacheData(Context context,String mark,Class<T> toClass){
        String key = getMD5(mark);
        List<T> list;
        if(Build.VERSION.SDK_INT>=12) {
            if(listLruCache == null){
                listLruCache = new LruCache<>(512);
            }
            List<Object> objects = listLruCache.get(key);
            // On a memory hit a new list is built, so the cached list itself is not handed out.
            // Each element goes through getObjectReturn, which casts it and maps null elements to
            // defaults.
            list = new ArrayList<>();
            if(objects!=null){
                for(Object o : objects){
                    T t = getObjectReturn(toClass,o);
                    list.add(t);
                }
            }else {
                // This fallback returns null when nothing is stored or the JSON can't be parsed,
                // so callers must handle a null list as well as an empty one.
                list = getListFromLocalCache(context,key,toClass);
            }
        }else {
            list = getListFromLocalCache(context,key,toClass);
        }
        return list;
    }

    /**
     * 获取本地缓存数据
     *
     * @param context
     * @param key 标记
     * @param toClass 模型类型
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> getListFromLocalCache(Context context, String key, Class<T> toClass){
        try {
            String values = gutFromLocalCache(context, key);
            if(values == null){
                return null;
            }else {
                JSONArray array = new JSONArray(values);
                List<T> list = new ArrayList<>();
                T t;
                for(int i = 0; i<array.length(); i++){
                    // getString returns the element's JSON text, which Gson parses into one
                    // object.
                    String v = array.getString(i);
                    t = new Gson().fromJson(v,toClass);
                    t = getTReturn(toClass,t);
                    list.add(t);
                }
                return list;
            }
        }catch (JSONException e){
            // A malformed stored array makes the whole read return null rather than a partial
            // list.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存数据到本地缓存
     *
     * @param context
     * @param key 标记
     * @param values 数据
     */
    private static void putToLocalCache(Context context, String key, String values){
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        SharedPreferences sp = context.getSharedPreferences(getMD5(spName),Context.MODE_PRIVATE);
        sp.edit().putString(key,values).apply();
    }

    /**
     * 获取本地缓存数据
     *
     * @param context
     * @param key 标记
     */
    private static String gutFromLocalCache(Context context, String key){
        SharedPreferences sp = context.getSharedPreferences(getMD5(spName),Context.MODE_PRIVATE);
        // null means there is no entry for this key, and every caller treats it as a cache miss.
        return sp.getString(key,null);
    }

    /**
     * 保存数据到文件
     *
     * @param context
     * @param key 标记
     * @param values 数据
     */
    private static void putToFile(Context context, String key, String values){
        try {
            File dir = context.getCacheDir();
            // The file is written only if the directory exists or can be created, and any old file
            // with the key's name is deleted first. If either step fails, nothing is written and
            // no error is raised.
            if(dir.exists() || dir.mkdirs()){
                File file = new File(dir,key);
                if((!file.exists() || file.delete()) && file.createNewFile()){
                    FileOutputStream fos = new FileOutputStream(file);
                    OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                    // Writes the text as UTF-8. An IOException is printed and swallowed.
                    osw.write(values,  0, values.length());

                    osw.flush();
                    fos.flush();

                    osw.close();
                    fos.close();
                }
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * 获取文件中的数据
     *
     * @param context
     * @param key 标记
     * @return
     */
    @SuppressWarnings("unused")
	private static String getLocalFileString(Context context, String key){
        String str = null;
        File file = new File(context.getCacheDir(),key);
        if(!file.exists()){
            return null;
        }
        try {
            // Reads with the platform default charset and joins the lines without their line
            // breaks, so text written with line breaks comes back changed.
            InputStreamReader isr = new InputStreamReader(new FileInputStream(file));
            BufferedReader bs = new BufferedReader(isr);
            String line;
            str = "";
            while ((line = bs.readLine()) != null){
                str += line;
            }
            bs.close();
            isr.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            str = null;
        } catch (IOException e) {
            e.printStackTrace();
            str = null;
        }
        return str;
    }

    /**
     * MD5加密
     *
     * @param info 明文
     * @return 密文
     */
    private static String getMD5(String info) {
        // Renders the 16-byte digest as 32 lowercase hex characters, padding each byte below 0x10
        // with a leading zero; for example, byte 0x0a gives "0a".
        try
        {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(info.getBytes("UTF-8"));
            byte[] encryption = md5.digest();

            StringBuilder strBuf = new StringBuilder();
            for (byte aEncryption : encryption) {
                if (Integer.toHexString(0xff & aEncryption).length() == 1) {
                    strBuf.append("0").append(Integer.toHexString(0xff & aEncryption));
                } else {
                    strBuf.append(Integer.toHexString(0xff & aEncryption));
                }
            }
            return strBuf.toString();
        }
        catch (NoSuchAlgorithmException | UnsupportedEncodingException e)
        {
            // If MD5 or UTF-8 is unavailable, the raw string is used as the key instead.
            return info;
        }
    }

}
