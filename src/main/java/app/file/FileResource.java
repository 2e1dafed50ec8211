/*
 * Wraps a non-null File as a Glide resource that returns that same File object and reports a fixed
 * size.
 */
package app.file;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public class FileResource implements Resource {

  public final Object file;

  public FileResource(File file) {
    this.file = Objects.requireNonNull(file, "Argument must not be null");
  }

  @Override
  public Class getResourceClass() {
    return file.getClass();
  }

  @Override
  public final Object get() {
    return file;
  }

  @Override
  public final int getSize() {
    // Counts as one unit whatever the file's length on disk.
    return 1;
  }

  @Override
  public void recycle() {
  }
}
