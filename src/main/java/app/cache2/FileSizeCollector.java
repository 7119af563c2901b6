/*
 * File-tree visitor that adds each visited file's size to a shared AtomicLong, appends the file to
 * a shared list as a File, and lets the walk continue. Both the counter and the list belong to the
 * caller and are filled in place.
 */
package app.cache2;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class FileSizeCollector extends SimpleFileVisitor {
    public final List files;
    public final AtomicLong totalSize;

    public FileSizeCollector(AtomicLong atomicLong, ArrayList list) {
        this.totalSize = atomicLong;
        this.files = list;
    }

    @Override
    public FileVisitResult visitFile(Object obj, BasicFileAttributes basicFileAttributes) {
        Path path = (Path) obj;
        n6.b_2.B(basicFileAttributes, "attrs");
        // The size is added even when path is null, so the total can include entries the list
        // lacks.
        this.totalSize.addAndGet(basicFileAttributes.size());
        if (path != null) {
            this.files.add(path.toFile());
        }
        // Failures and directory events fall to SimpleFileVisitor's defaults; a failed file visit
        // rethrows its IOException.
        return FileVisitResult.CONTINUE;
    }
}
