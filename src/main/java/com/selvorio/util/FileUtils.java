/*
 * Reads a whole asset file into a string. The bytes are decoded as UTF-8 only after all of them
 * are in, so a multi-byte character split across two 8192-byte reads is not broken.
 */
package com.selvorio.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件读取
 */
public class FileUtils {

    /**
     * 读出整个 assets 文件（UTF-8），读不到时返回 null
     */
    public static String readAssetFile(Context context, String name) {
        // The try-with-resources closes the stream on success and on failure. Any IOException,
        // including a missing file, is printed and turned into null.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
