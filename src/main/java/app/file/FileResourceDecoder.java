/*
 * Glide decoder that turns a File source into a FileResource without reading the file, ignoring
 * the requested width, height and options.
 */
package app.file;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class FileResourceDecoder implements ResourceDecoder {

  @SuppressWarnings("UnusedVariable")
  @Override
  public boolean handles(Object source,
                         Options options) {
    // Any File is accepted; a source of another type fails this cast with ClassCastException
    // rather than returning false.
    File file = (File) source;
    return true;
  }

  @Override
  public Resource decode(Object source,
                         int width,
                         int height,
                         Options options) {
    File file = (File) source;
    return new FileResource(file);
  }
}
