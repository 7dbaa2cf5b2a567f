package oracle.bali.ewt.graphics;

import java.awt.Image;
import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.util.Hashtable;

/**
 * Returns if an image is marked as transparent.
 */
class TransparencyTester implements ImageConsumer
{
  public TransparencyTester(Image image)
  {
    // Transparency is read from the pixels this image's producer delivers to this consumer.
    this(image.getSource());
  }

  public TransparencyTester(ImageProducer producer)
  {
    _producer = producer;
  }

  ///////////////////////////////////////////////////////////////
  //
  // METHODS ON ImageConsumer
  //
  ///////////////////////////////////////////////////////////////

  public synchronized void imageComplete(int status)
  {
    // Any status other than STATICIMAGEDONE counts as transparent; a finished image still in the
    // computing state ends as not transparent.
    if (status != STATICIMAGEDONE)
      _isTransparent = _IS_TRANSPARENT;
    else if (_isTransparent == _COMPUTING_TRANSPARENCY)
      _isTransparent = _IS_NOT_TRANSPARENT;

    // Detach before waking the waiter so the producer sends nothing further to this tester.
    _producer.removeConsumer(this);
    // Wakes the thread blocked in isTransparent.
    notifyAll();
  }

  public void setColorModel(ColorModel model)
  {
  }

  public void setDimensions(int width, int height)
  {
  }

  public void setHints(int hints)
  {
  }

  public void setPixels(
    int x,
    int y,
    int width,
    int height,
    ColorModel model,
    byte[] pixels,
    int off,
    int scansize)
  {
    if (_isTransparent == _COMPUTING_TRANSPARENCY)
    {
      int bottomY = y + height;
      int rightX = x + width;
      for ( ; y < bottomY; y++)
      {
        int index = off;
        for (int X = x; X < rightX; X++)
        {
          // Java bytes are signed, so adding 256 maps -128..-1 to palette indices 128..255, e.g.
          // (byte)0xFF becomes 255.
          int value = (int)pixels[index];
          if (value < 0)
            value += 256;
          // Test color model to determine if there is a less than opaque
          // alpha component for this particular pixel.
          if ((model.getAlpha(value)) != 255)
            _isTransparent = _IS_TRANSPARENT;
          index++;
        }
        // Step by scansize rather than width, because each source row may be longer than the
        // delivered rectangle.
        off += scansize;
      }
    }
  }

  public void setPixels(
    int x,
    int y,
    int width,
    int height,
    ColorModel model,
    int[] pixels,
    int off,
    int scansize)
  {
    if (_isTransparent == _COMPUTING_TRANSPARENCY)
    {
      int bottomY = y + height;
      int rightX = x + width;
      do
      {
        int index = off;
        int X = x;
        do
        {
          // Test color model to determine if there is a less than opaque
          // alpha component for this particular pixel.
          if ((model.getAlpha(pixels[index])) != 255)
          {
            _isTransparent = _IS_TRANSPARENT;
            // The break ends this row; the outer loop condition then stops scanning once the state
            // has changed.
            break;
          }
          index++;
        } while (++X < rightX);

        off += scansize;
      } while ((_isTransparent == _COMPUTING_TRANSPARENCY) &&
        (++y < bottomY));
    }
  }

  public void setProperties(
    Hashtable properties)
  {
  }

  ///////////////////////////////////////////////////////////////
  //
  // IS TRANSPARENT
  //
  ///////////////////////////////////////////////////////////////

  /**
   * @return true if the image is marked as transparent.
   */
  public synchronized boolean isTransparent()
  {
    if (_isTransparent == _COMPUTING_TRANSPARENCY)
    {
      // Pixels and the completion status may arrive on another thread; either can move the state
      // out of computing and end the wait.
      _producer.startProduction(this);

      while (_isTransparent == _COMPUTING_TRANSPARENCY)
      {
        try
        {
          // wait releases the monitor so the synchronized imageComplete can run and call
          // notifyAll.
          wait();
        }
        catch (InterruptedException e)
        {
          // An interrupted wait answers transparent instead of waiting for production to finish.
          return true;
        }
      }
    }

    return (_isTransparent != _IS_NOT_TRANSPARENT);
  }

  ///////////////////////////////////////////////////////////////
  //
  // INSTANCE VARIABLES
  //
  ///////////////////////////////////////////////////////////////

  private ImageProducer _producer;

  // State variable to note transparency.
  private static final int _COMPUTING_TRANSPARENCY = -1;
  private static final int _IS_NOT_TRANSPARENT = 0;
  private static final int _IS_TRANSPARENT = 1;
  private transient int _isTransparent = _COMPUTING_TRANSPARENCY;
}
