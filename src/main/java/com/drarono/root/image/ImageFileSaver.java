/*
 * Copies a file in 8 KB chunks into an "autofast" folder under the shared Pictures directory and
 * returns the copy. The copy is named after the current time in milliseconds, with a .jpg ending.
 */
package com.drarono.root.image;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a downloaded image from Glide's cache into the public pictures folder.
 */
public class ImageFileSaver {

    public static File save(File source) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "autofast");
        // Makes the folder when it is missing; if it cannot be made, the method throws before
        // opening any stream.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + ".jpg");
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return target;
    }
}
