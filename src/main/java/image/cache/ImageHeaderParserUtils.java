package image.cache;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Runs a list of image header parsers over a stream to read the orientation and the image type.
 */
public final class ImageHeaderParserUtils {

  /**
   * Asks each parser in list order for the orientation and returns the first answer other than -1.
   * A null stream or no answer from any parser gives -1.
   */
  public static int getOrientation(
      List<ImageHeaderParser> parsers, InputStream is,
      ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return -1;
    }

    // Streams without mark support are wrapped, because every parser below starts from the same
    // mark.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Read limit for the mark: 5 * 1024 * 1024 = 5,242,880 bytes. A parser reading past this may
    // leave reset unable to return to the start.
    final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    is.mark(MARK_READ_LIMIT);
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int orientation;
      try {
        orientation = parser.getOrientation(is, byteArrayPool);
      } finally {
        // No matter what happens, we have to reset the stream to make sure the next parser is in
        // the correct position.
        is.reset();
      }
      if (orientation != -1) {
        return orientation;
      }
    }

    return -1;
  }

  /**
   * Same scheme as getOrientation. A null stream, or UNKNOWN from every parser, gives UNKNOWN.
   */
  public static ImageType getImageType(
      List<ImageHeaderParser> parsers, InputStream is,
      ArrayPool byteArrayPool) throws IOException {

    if (is == null) {
      return ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    is.mark(MARK_READ_LIMIT);
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageType type;
      try {
        type = parser.getType(is);
      } finally {
        // No matter what happens, we have to reset the stream to make sure the next parser is in
        // the correct position.
        is.reset();
      }
      if (type != ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageType.UNKNOWN;
  }
}
