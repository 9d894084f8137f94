package presenter2;

import com.ralvadex.news.untils.HashUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Texts kept as files of one folder, each named by the MD5 of its key. The folder holds at most
 * maxCount files: a put beyond that deletes the least recently written ones.
 */
public class DiskCache {
    private final File dir;
    private final int maxCount;

    public DiskCache(File dir, int maxCount) {
        this.dir = dir;
        this.maxCount = maxCount;
    }

    public File getFile(String key) {
        return new File(dir, HashUtils.hash(key));
    }

    public void put(String key, String data) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = getFile(key);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        }
        trim(file);
    }

    private void trim(File kept) {
        File[] files = dir.listFiles();
        if (files == null || files.length <= maxCount) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length - maxCount; i++) {
            if (!files[i].equals(kept)) {
                files[i].delete();
            }
        }
    }
}
