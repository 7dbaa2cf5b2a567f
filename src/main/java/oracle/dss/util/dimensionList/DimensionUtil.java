/*
 * Loads an image from a class-path resource and, if asked, blocks until it has loaded or five
 * seconds pass. Each failure prints a message to standard output and returns null.
 */
package oracle.dss.util.dimensionList;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.ImageProducer;
import java.net.URL;

/**
 * Extends Component so it can build images with createImage and act as the component a
 * MediaTracker needs.
 */
public class DimensionUtil extends Component
{
  private transient MediaTracker tracker      = null;


  // An image loading method, It is used to load all the button images.

  public Image getImageResource(String url, boolean wait) {
    Image _image = null;
    try {
      // Class.getResource resolves the path relative to this class's package unless the path
      // starts with a slash.
      URL _url = getClass().getResource(url);
      if(_url != null)
      {
        Object obj = _url.getContent();
        _image    = createImage((ImageProducer)obj);

        if(_image != null) {
          if (wait) {
            if(tracker == null)
            {
              tracker       = new MediaTracker(this);
            }

            if(tracker != null)
            {
              // Locking runs one wait at a time: each image is added under ID 0 and removed
              // afterwards, so a wait covers only its own image.
              synchronized (tracker) {
                tracker.addImage(_image, 0);
                try {
                  tracker.waitForID(0, 5000); // max timeout 5 seconds.
                } catch (InterruptedException ie) {
                  System.out.println("INTERRUPTED while loading Image");
                }
                tracker.removeImage(_image, 0);
              }
            }
            else
            {
              System.out.println("could not create MediaTracker: DimensionUtil.getImageResource()");
            }
          }
        }
        else
        {
          System.out.println("_image is null: DimensionUtil.getImageResource()");
        }

      }
      else
      {
        System.out.println("url is null: DimensionUtil.getImageResource()");
      }
    }
    catch (Exception excep) {
      System.out.println("Exception loading image (" + url + ") excep=" + excep);
    }

    return _image;
  }
}
