/*
 * Color picker built from two images: a 150 by 150 hue and saturation field at full brightness,
 * and a 10-pixel-wide brightness strip beside a gauge marking the current brightness. Presses,
 * drags and releases on the field set _x and _y, while those on the strip or gauge set
 * _brightness; _updateColor turns the three into an HSB color for storeColor, repaints the cross
 * marker and rebuilds the strip for the new hue and saturation. colorChanged runs the inverse
 * mapping in _updateLocation, so the markers follow colors set elsewhere. The float fields _x, _y
 * and _brightness are shared by the paint code and the image builders.
 */
package oracle.bali.ewt.chooser.color;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.MemoryImageSource;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.border.UIBorderFactory;
import oracle.bali.ewt.imageCanvas.ImageCanvas;

/**
 * A component that allows the user to pick a color from a palette.
 */
class ImageComponent extends BaseColorEditor
{
    // ---- Inner Classes -------------------------------------------------
    private static class Listener extends MouseAdapter
                                  implements MouseMotionListener
    {
        /**
         * One listener serves all three mouse targets; the event source tells _updateColor which
         * value to change.
         */
        Listener(ImageComponent component)
        {
            _component = component;
        }

        // ---- Extend MouseAdapter ----
        public void mouseDragged(MouseEvent e)
        {
            _component._updateColor(e.getSource(), e.getX(), e.getY());
        }

        /**
         * Motion without a pressed button changes nothing.
         */
        public void mouseMoved(MouseEvent e)
        {
        }

        public void mousePressed(MouseEvent e)
        {
            _component._updateColor(e.getSource(), e.getX(), e.getY());
        }

        public void mouseReleased(MouseEvent e)
        {
            _component._updateColor(e.getSource(), e.getX(), e.getY());
        }

        // ---- Fields ----
        private final ImageComponent  _component;
    }

    private static class Canvas extends ImageCanvas
    {
        public Canvas(ImageComponent component)
        {
            _component = component;
            
            setMinimumSize(_SIZE_IMAGE);
            setMaximumSize(_SIZE_IMAGE);
            setPreferredSize(_SIZE_IMAGE);
        }

        // ---- Extend ImageCanvas ----
        public void paintOverChildren(Graphics g)
        {
            // Marker position comes from the stored float coordinates, truncated to whole pixels.
            int   x  = (int)_component._x;
            int   y  = (int)_component._y;

            // Draw an X at the current location
            g.setColor(Color.black);
            // Two diagonals of 11 pixels each form an X centered on the selected point.
            g.drawLine(x - 5, y - 5, x + 5, y + 5);
            g.drawLine(x - 5, y + 5, x + 5, y - 5);
        }

        // ---- Fields ----
        private final ImageComponent  _component;
    }

    private static class Gauge extends JPanel
    {
        public Gauge(ImageComponent component)
        {
            _component = component;
            
            setMinimumSize(_SIZE_GAUGE);
            setMaximumSize(_SIZE_GAUGE);
            setPreferredSize(_SIZE_GAUGE);
        }

        // ---- Extend JPanel ----
        public void paintComponent(Graphics g)
        {
            Color background = getBackground();
            
            g.setColor(background);
            g.fillRect(0, 0, getWidth(), getHeight());

            g.setColor(Color.black);

            // The 5-pixel offset matches the top EmptyBorder on the brightness strip, so the
            // marker lines up with the matching strip row.
            int y = (int)_component._brightness + 5;

            // Five vertical lines growing from 1 to 9 pixels tall draw a triangle whose tip at x 0
            // points at the strip.
            g.drawLine(0, y,   0, y);
            g.drawLine(1, y-1, 1, y+1);
            g.drawLine(2, y-2, 2, y+2);
            g.drawLine(3, y-3, 3, y+3);
            g.drawLine(4, y-4, 4, y+4);
        }

        // ---- Fields ----
        private final ImageComponent  _component;
    }
    
    // Static fields:
    private static final String _KEY_LABEL = "COLORCHOOSER.COLOR_SELECTOR";

    private static final int        _WIDTH           = 150;
    private static final int        _BRI_WIDTH       = 10;
    private static final int        _HEIGHT          = 150;
    /**
     * Pixel counts for the packed RGB arrays: 22500 for the field and 1500 for the strip.
     */
    private static final int        _IMAGE_SIZE      = _WIDTH * _HEIGHT;
    private static final int        _BRI_IMAGE_SIZE  = _BRI_WIDTH*_HEIGHT;

    /**
     * The gauge is 5 pixels wide, the width of the triangle drawn in Gauge.paintComponent.
     */
    private static final Dimension  _SIZE_GAUGE = new Dimension(5, _HEIGHT);
    private static final Dimension  _SIZE_IMAGE = new Dimension(_WIDTH, _HEIGHT);
    
    public ImageComponent()
    {
        // Initialize
        Listener    listener = new Listener(this);

        setLayout(new BorderLayout(0, 5));

        _label = new JLabel(" ");
        add(BorderLayout.NORTH, _label);

        // . add the gradient image
        JPanel  panel = new JPanel(new BorderLayout(10, 0));
                
        _imageCanvas = new Canvas(this);
        _imageCanvas.setImage(_createImage());
        _imageCanvas.addMouseListener(listener);
        _imageCanvas.addMouseMotionListener(listener);

        JPanel canvasPanel = new JPanel(new BorderLayout());
        canvasPanel.setBorder(UIBorderFactory.getLoweredBevelBorder());
        canvasPanel.add(BorderLayout.NORTH, _imageCanvas);

        JPanel center = new JPanel(new BorderLayout());
        center.add(BorderLayout.NORTH, canvasPanel);

        panel.add(BorderLayout.CENTER, center);

        // . add the brightness gauge and image
        JPanel eastPanel = new JPanel(new BorderLayout());

        // . . create the panels we're going to add to
        _briGauge = new Gauge(this);
        _briGauge.addMouseListener(listener);
        _briGauge.addMouseMotionListener(listener);
        _briCanvas = new ImageCanvas();
        _briCanvas.setBorder(new EmptyBorder(5, 0, 0, 0 ));
        // Called only after both _briGauge and _briCanvas exist, since it sets the strip image and
        // repaints the gauge.
        _setBrightnessImage();
        _briCanvas.addMouseListener(listener);
        _briCanvas.addMouseMotionListener(listener);

        // . . add them
        eastPanel.add(BorderLayout.WEST, _briCanvas);
        eastPanel.add(BorderLayout.CENTER, _briGauge);

        // . . add the eastPanel to the overall panel
        panel.add(BorderLayout.EAST, eastPanel);

        add(BorderLayout.CENTER, panel);
    }

    private Image _createImage()
    {
        // Hue decreases along x, saturation increases along y, full brightness
        int[] array = new int[_IMAGE_SIZE];

        int   index = 0;
        // Step of 1/150 per pixel, so pixel (x, y) holds hue 1 - x/150 and saturation y/150; for
        // example x 75 gives hue 0.5.
        float inc   = (1.0f / 150.0f);
        float sat   = 0.0f;

        // Loop bounds use the literal 150, which must equal _WIDTH and _HEIGHT for the array size
        // and image dimensions to agree.
        for (int y = 0; y < 150; y++, sat += inc)
        {
            float hue = 1.0f;

            for (int x = 0; x < 150; x++, hue -= inc)
                array[index++] = Color.HSBtoRGB(hue, sat, 1.0f);
        }

        // MemoryImageSource reads the array row by row with a scan width of _WIDTH.
        return createImage(new MemoryImageSource(_WIDTH, _HEIGHT, array, 0, _WIDTH));
    }

    private void _setBrightnessImage()
    {
        // Brightness ramp for the currently selected hue and saturation
        int[] array = new int[_BRI_IMAGE_SIZE];

        int   index = 0;
        // Hue and saturation use the same mapping as the field, so the strip shows the brightness
        // range for the color under the marker.
        float hue   = (1.0f - (_x / _WIDTH));
        float sat   = (_y / _HEIGHT);
        float bri   = 1.0f;
        float inc   = (1.0f / 150.0f);

        // Each row is one solid color, brightness 1.0 at the top falling by 1/150 per row toward
        // zero at the bottom.
        for (int y = 0; y < 150; y++, bri -= inc)
        {
            int color = Color.HSBtoRGB(hue, sat, bri);

            for (int x = 0; x < _BRI_WIDTH; x++)
                array[index++] = color;
        }

        Image image = createImage(new MemoryImageSource(_BRI_WIDTH, 
                                                        _HEIGHT,
                                                        array,
                                                        0,
                                                        _BRI_WIDTH));

        _briCanvas.setImage(image);
        // Repainting the gauge keeps its triangle in step with _brightness.
        _briGauge.repaint();
    }

    // ---- Methods -------------------------------------------------------

    private void _updateColor(Object source, float xx, float yy)
    {
        // Ignore input while disabled
        if (!isEnabled())
            return;
        
        // Clamp to bounding box
        if (yy < 0)
            yy = 0;
        else if (yy > _HEIGHT)
            yy = _HEIGHT;

        // Events on the field move the hue and saturation point; events on the gauge or strip
        // change only brightness, with y clamped to 0..150 in both cases.
        if (source == _imageCanvas)
        {
          // Clamp to bounding box
          if (xx < 0)
          {
            xx = 0;
          }
          else if (xx > _WIDTH)
          {
            xx = _WIDTH;
          }

          _x = xx;
          _y = yy;
        }
        else
        {
          _brightness = yy;
        }

        // Applies the image mappings: a press at (75, 30) on the field gives hue 0.5 and
        // saturation 0.2, and _brightness 0 at the top of the strip gives full brightness.
        storeColor(Color.getHSBColor(1.0f - (_x/_WIDTH), (_y/_HEIGHT), 
                                     1.0f - (_brightness/_HEIGHT)));

        _imageCanvas.repaint();
        _setBrightnessImage();
    }

    private void _updateLocation(Color color)
    {
        float[] hsb = Color.RGBtoHSB(color.getRed(), 
                                     color.getGreen(), 
                                     color.getBlue(), null);
        
        // Inverse of the field mapping: hue 0 maps to x 150 and hue 1 to x 0, both red in HSB, so
        // pure red (hue 0, saturation 1, brightness 1) puts the marker at (150, 150) and
        // _brightness at 0.
        _x          = _WIDTH  - (hsb[0] * _WIDTH);
        _y          = hsb[1] * _HEIGHT;
        _brightness = _HEIGHT - (hsb[2] * _HEIGHT);
        
        _imageCanvas.repaint();
        _setBrightnessImage();
    }

    // ---- Overrides of BaseColorEditor ----------------------------------

    @Override
    protected void colorChanged(Color color)
    {
        _updateLocation(color);
    }
    
    @Override
    public void setEnabled(boolean state)
    {
        super.setEnabled(state);

        // Child states mostly affect appearance; input is blocked by the isEnabled check in
        // _updateColor.
        _label.setEnabled(state);
        _imageCanvas.setEnabled(state);
        _briCanvas.setEnabled(state);
        _briGauge.setEnabled(state);
    }

    protected void updateLabels(Locale locale)
    {
        String label = __getTranslatedString(locale, _KEY_LABEL);
        // The translated text is used as is, with no mnemonic handling.
        _label.setText(label);
    }
    
    // ---- Fields --------------------------------------------------------

    private JLabel      _label;
    private float       _x          = 0.0f;
    private float       _y          = 0.0f;
    /**
     * Starts at the bottom of the strip, brightness 0; with _x and _y at 0 the initial hue is 1.0
     * and saturation 0, so the first selection is black.
     */
    private float       _brightness = _HEIGHT;
    private Gauge       _briGauge;
    private ImageCanvas _briCanvas;
    private ImageCanvas _imageCanvas;
}
