package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.PixelGrabber;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * The ImageWizardPage adds a vertically centered image with wizard-style
 * painted colors behind it.
 */
public class ImageWizardPage extends WizardPage
{
  public ImageWizardPage()
  {
    // An empty label rather than null is passed to the page, with no image and no interactive
    // component.
    this(null, null, "");
  }

  public ImageWizardPage(
    Component prmComponent,
    Image     prmImage,
    String    prmLabel)
  {
    super(new AccessibleLWComponent(), prmLabel);
    
    _imageCanvas = new ColorStrip(this, prmImage);
    // The interactive component is created before setInteractiveArea because a subclass override
    // may forward to this implementation during construction.
    _interactiveComponent = new AccessibleLWComponent();
    _interactiveComponent.setLayout(new BorderLayout());
    _interactiveComponent.setBorder(_sInteractiveBorder);
    setInteractiveArea(prmComponent);

    AccessibleLWComponent panel = (AccessibleLWComponent)
                                  getContent();
    panel.setBorder(_sContentBorder);
    panel.setLayout(new BorderLayout());
    panel.add(_imageCanvas, BorderLayout.WEST);
    panel.add(_interactiveComponent, BorderLayout.CENTER);
  }

  /**
   * Returns the image used by the page.  This is typically the
   * large graphic welcoming the step or giving status about the step.
   *
   * @return the image used by the page.
   */
  public Image getImage()
  {
    return _imageCanvas.getImage();
  }

  /**
   * Returns the main interactive component of the page.  This is
   * typically a button or a form of text entry.
   *
   * @return the main interactive component of the page.
   */

  public Component getInteractiveArea()
  {
    return _interactiveArea;
  }

  /**
   * Specifies the image used by the page.  This is typically the
   * large graphic welcoming the step or giving status about the step.
   */
  public void setImage(
    Image prmIcon)
  {
    _imageCanvas.setImage(prmIcon);
  }

  /**
   * Specifies the main interactive component of the page.  This is
   * typically a button or a form of text entry.
   */

  public void setInteractiveArea(
    Component prmInteractive)
  {
    // Setting the same component again is a no-op; null clears the area.
    if (_interactiveArea == prmInteractive)
      return;

    if (_interactiveArea != null)
    {
      _interactiveComponent.remove(_interactiveArea);
    }

    _interactiveArea = prmInteractive;

    if (_interactiveArea != null)
    {
      _interactiveComponent.add(_interactiveArea, BorderLayout.CENTER);
    }
  }

  private Component _interactiveArea;
  private JComponent _interactiveComponent;
  private ColorStrip _imageCanvas;

  //
  // The ColorStrip paints either a child image or (for the new
  // style of image) both the image and the colors around that
  // image.  The colors are the wizard colors for bright blues.
  //
  // Note that certain sizes of images and certain colors used on
  // the edges are hard-coded into the test for new style.  If other
  // images want to use the same colors, then those images should be
  // sized like the new style images.
  //
  private static class ColorStrip extends AccessibleLWComponent
  {
    public ColorStrip(
      ImageWizardPage prmOwner, 
      Image prmImage)
    {
      owner = prmOwner;
      _image = prmImage;
      _newStyle = _isNewStyle(prmImage);
    }
    
    public Image getImage()
    {
      return _image;
    }
    
    public Dimension getPreferredSize()
    {
      // Old-style images size the strip to the image itself; new-style images and the empty case
      // use the fixed 120x200 size.
      if (_newStyle == false && _image != null)
      {
        return new Dimension(_image.getWidth(this), 
                             _image.getHeight(this));
      }

      return new Dimension(_sIMAGE_WIDTH, _sIMAGE_HEIGHT);
    }
    
    protected void paintComponent(
      Graphics prmG)
    {
      if (_image == null)
        return;
      
      Dimension bounds = getSize();
      int rangeHeight;

      if (_newStyle)
      {
        // If new-style image, paint background colors as well.
        
        prmG.setColor(_sTOP_COLOR);
        // Top half in the top colour and bottom half in the bottom colour, so the strip blends
        // into the image's matching top and bottom edge colours.
        prmG.fillRect(0, 0, _sSTRIP_WIDTH, (bounds.height / 2));

        prmG.setColor(_sBOTTOM_COLOR);
        prmG.fillRect(0, (bounds.height / 2), _sSTRIP_WIDTH, (bounds.height / 2));

        rangeHeight = _sIMAGE_HEIGHT;
      }
      else
      {
        // For an image still loading, getHeight may be -1, which shifts the image slightly off
        // centre.
        rangeHeight = _image.getHeight(this);
      }
      
      // Paint image vertically centered.
      
      int y = ((bounds.height / 2) - (rangeHeight / 2));
      prmG.drawImage(_image, 0, y, this);
    }
    
    public void setImage(
      Image prmImage)
    {
      _image = prmImage;
      _newStyle = _isNewStyle(prmImage);
    }

    //
    // Compare the top and bottom pixels to the expected colors.  If
    // they match, then assume the new style image.
    //
    private boolean _isNewStyle(
      Image prmImage)
    {
      if (prmImage == null)
      {
        return false;
      }
      
      int iconWidth = prmImage.getWidth(this);
      int iconHeight = prmImage.getHeight(this);
      
      // Dimensions are checked first because an image still loading reports -1 and cannot be new
      // style.
      boolean looksLikeNewStyle = (iconWidth == _sIMAGE_WIDTH &&
                                   iconHeight == _sIMAGE_HEIGHT);
      if (looksLikeNewStyle == false)
      {
        return false;
      }

      int[] topRGB = new int[1];
      int[] bottomRGB = new int[1];

      PixelGrabber grabber = new PixelGrabber(prmImage, 0, 0, 1, 1, 
                                              topRGB, 0, iconWidth);
      PixelGrabber grabber2 = 
        new PixelGrabber(prmImage, 0, iconHeight-1, 1, 1, 
                         bottomRGB, 0, iconWidth);

      // If interrupted, the arrays keep 0, which does not equal either colour's opaque RGB, so the
      // image is treated as old style.
      try
      {
        grabber.grabPixels();
        grabber2.grabPixels();
      }
      catch (InterruptedException e)
      {
      }
      
      return (topRGB[0] == _sTOP_COLOR.getRGB() && 
              bottomRGB[0] == _sBOTTOM_COLOR.getRGB());
    }

    private Image _image;
    private boolean _newStyle;

    private final ImageWizardPage owner;
  }

  // Margin for image panel.

  private static final Border _sContentBorder = 
    new EmptyBorder(10, 10, 10, 10);

  // Indentation of interactive area relative to the image.

  private static final Border _sInteractiveBorder = 
    new EmptyBorder(0, 16, 0, 0);

  // Hard-coded layout and color numbers needed for testing for and
  // rendering new-style image.

  private static final int _sIMAGE_HEIGHT = 200;
  private static final int _sIMAGE_WIDTH = 120;
  private static final int _sSTRIP_WIDTH = 96;

  private static final Color _sBOTTOM_COLOR = 
    new Color(0x66, 0x99, 0xcc);
  private static final Color _sTOP_COLOR = 
    new Color(0x33, 0x66, 0x99);
}
