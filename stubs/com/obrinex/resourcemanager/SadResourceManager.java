// Stand-in for the SDK maker's ad resource manager (resourcemanager module, not served by any registry): downloads ad files into app storage.
package com.obrinex.resourcemanager;

import android.content.Context;

import com.obrinex.standardbannerbase.base.BannerBaseEntity;
import com.obrinex.utils.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Keeps each engine's files in its own folder of the app's files; a file may also ship in res/raw.
 */
public class SadResourceManager {
    /** Template token for the app's assets folder URL. */
    public static final String FromAssetsPath = "%from_assets_path%";
    /** Template token for the screen's orientation, "portrait" or "landscape". */
    public static final String ScreenOrientationType = "%screen_orientation%";

    /** The answer of a page download: the local path of the file. */
    public interface Callback {
        void onComplete(String path);

        void onFailed();

        void onProgress(int percent);
    }

    private final Context context;
    private final File folder;

    public SadResourceManager(Context context, String engine) {
        this.context = context;
        this.folder = new File(context.getFilesDir(), engine);
        TextUtils.define(FromAssetsPath, "file:///android_asset/");
        TextUtils.define(ScreenOrientationType, context.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");
    }

    /** Downloads url into this engine's folder as fileName, on the calling thread. */
    public void loadFile(String url, String fileName, Callback callback) {
        File target = new File(folder, fileName);
        try {
            download(url, target);
        } catch (Exception e) {
            callback.onFailed();
            return;
        }
        callback.onProgress(100);
        callback.onComplete(target.getAbsolutePath());
    }

    /** Downloads url into this engine's folder as fileName, on the calling thread. */
    public void loadFile(String url, String fileName, BannerBaseEntity.Callback<Object> callback) {
        File target = new File(folder, fileName);
        try {
            download(url, target);
        } catch (Exception e) {
            callback.onError(url, e);
            return;
        }
        callback.onSuccess(target.getAbsolutePath());
    }

    public void loadFile(String url, String fileName, IResultLoadListener listener) {
        File target = new File(folder, fileName);
        try {
            download(url, target);
        } catch (Exception e) {
            listener.onErrorLoadFile(String.valueOf(e.getMessage()));
            return;
        }
        listener.onResultLoadFile(target.getAbsolutePath());
    }

    /** The names of the files downloaded for this engine. */
    public java.util.List<String> getAllLoadedResources() {
        String[] names = folder.list();
        return names == null ? new java.util.ArrayList<>() : java.util.Arrays.asList(names);
    }

    public void removeFile(String fileName) {
        new File(folder, fileName).delete();
    }

    /** Whether the file of this path ships in the app's res/raw. */
    public boolean checkExistFileInRes(String path) {
        return rawId(path) != 0;
    }

    /** Where the file of this path is: in res/raw, or downloaded into this engine's folder. */
    public String getPath(String path) {
        String fileName = path.substring(path.lastIndexOf('/') + 1);
        if (checkExistFileInRes(path)) {
            return "file:///android_res/raw/" + fileName.replaceAll("\\..*", "");
        }
        return "file:///" + new File(folder, fileName).getAbsolutePath();
    }

    private int rawId(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\..*", "");
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }

    private void download(String url, File target) throws Exception {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IllegalStateException("can't create " + folder);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            File part = new File(folder, target.getName() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (!part.renameTo(target)) {
                throw new IllegalStateException("can't write " + target);
            }
        } finally {
            connection.disconnect();
        }
    }
}
