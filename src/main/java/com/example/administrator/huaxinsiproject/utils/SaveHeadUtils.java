package com.example.administrator.huaxinsiproject.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class SaveHeadUtils {

    /**
     * Downloads the image at imageUrl into dirPath/fileName (synchronously) and answers that
     * file's path; on failure the path is answered all the same.
     */
    public static String getImageUrl(String imageUrl, String dirPath, String fileName) {
        // Blocking network I/O, so call it off the main thread.
        File file = new File(dirPath, fileName);
        try {
            // mkdirs does nothing when dirPath already exists.
            file.getParentFile().mkdirs();
            InputStream in = new URL(imageUrl).openStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The path comes back whether or not the download worked, so check that the file exists
        // before using it.
        return file.getPath();
    }
}
