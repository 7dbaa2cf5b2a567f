package oracle.bali.ewt.olaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import oracle.bali.ewt.graphics.ImageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OracleLookAndFeelTest
{
  @Before
  public void saveLookAndFeel()
  {
    _oldLookAndFeel = UIManager.getLookAndFeel();
  }

  @After
  public void restoreLookAndFeel() throws Exception
  {
    if (_frame != null)
      _frame.dispose();
    UIManager.setLookAndFeel(_oldLookAndFeel);
  }

  /**
   * Job: the Oracle look and feel installs, and a frame of the Swing
   * components builds and paints with this package's delegates in the colors
   * of the current color scheme.
   */
  @Test
  public void oracleLookAndFeelPaintsFrame() throws Exception
  {
    UIManager.setLookAndFeel(new OracleLookAndFeel());

    BufferedImage image = _buildAndPaint();

    _assertOracleDelegates();
    // The content pane shows the scheme's control color: the shade of
    // brightness 0.8 of the defining color's hue
    Color defining = OracleLookAndFeel.getColorScheme().getDefiningColor();
    float[] hsb = Color.RGBtoHSB(defining.getRed(), defining.getGreen(),
                                 defining.getBlue(), null);
    Color control = new Color(Color.HSBtoRGB(hsb[0], hsb[1], 0.8f));
    assertEquals(control, UIManager.getColor("control"));
    assertEquals(control.getRGB(), image.getRGB(2, 2));
  }

  /**
   * Job: the Browser look and feel installs with each of its color schemes
   * and paints the same frame in that scheme's colors.
   */
  @Test
  public void browserLookAndFeelPaintsFrameInEachScheme() throws Exception
  {
    for (ColorScheme scheme : BrowserLookAndFeel.getAvailableColorSchemes())
    {
      BrowserLookAndFeel.setColorScheme(scheme.getName());
      UIManager.setLookAndFeel(new BrowserLookAndFeel());

      BufferedImage image = _buildAndPaint();

      _assertOracleDelegates();
      assertTrue(_content.getUI() instanceof BrowserPanelUI);
      // the content pane takes the dialog background, the scheme's color
      assertEquals(scheme.getDefiningColor().getRGB(), image.getRGB(2, 2));
      _frame.dispose();
    }
  }

  /**
   * The Browser scheme sets no shadow-dark color; the look and feel fills it
   * in from the dark shadow, and a separator paints its line in it.
   */
  @Test
  public void browserFillsInShadowColorsForItsPainters() throws Exception
  {
    BrowserLookAndFeel.setColorScheme("Browser");
    UIManager.setLookAndFeel(new BrowserLookAndFeel());

    Color shadow = UIManager.getColor("controlDkShadow");
    assertEquals(shadow, UIManager.getColor("controlShadowDark"));
    assertEquals(UIManager.getColor("controlLtHighlight"),
                 UIManager.getColor("controlShadowVeryLight"));

    JSeparator separator = new JSeparator();
    separator.setSize(20, 3);
    BufferedImage image = new BufferedImage(20, 3, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.red);
    separator.paint(g);
    assertEquals(shadow.getRGB(), image.getRGB(10, 1));
  }

  /**
   * The Browser scheme's icon filter turns dark pixels a fixed dark gray
   * and keeps each pixel's alpha, so an icon's transparent pixels stay
   * transparent.
   */
  @Test
  public void browserColorizingKeepsTransparency() throws Exception
  {
    BrowserLookAndFeel.setColorScheme("Browser");
    BufferedImage icon = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
    icon.setRGB(0, 0, 0x00000000);
    icon.setRGB(1, 0, 0xFF333333);
    Image filtered = ImageUtils.createFilteredImage(
      icon, BrowserLookAndFeel.getColorScheme().createColorizingFilter());
    assertTrue(ImageUtils.loadImage(filtered));
    BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.getGraphics();
    g.drawImage(filtered, 0, 0, null);
    g.dispose();
    assertEquals(0, image.getRGB(0, 0) >>> 24);
    assertEquals(0xFF666666, image.getRGB(1, 0));
  }

  /**
   * A split pane's divider paints its splitter under its one-touch arrow
   * buttons, so the arrows show.
   */
  @Test
  public void splitPaneDividerShowsItsArrowButtons() throws Exception
  {
    UIManager.setLookAndFeel(new OracleLookAndFeel());
    SwingUtilities.invokeAndWait(() -> {
      JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                                        new JLabel("left"), new JLabel("right"));
      split.setOneTouchExpandable(true);
      _frame = new JFrame();
      _frame.setContentPane(split);
      _frame.setSize(300, 200);
      _frame.setVisible(true);
      _frame.validate();

      BasicSplitPaneDivider divider = ((BasicSplitPaneUI)split.getUI()).getDivider();
      BufferedImage image = new BufferedImage(divider.getWidth(),
                                              divider.getHeight(),
                                              BufferedImage.TYPE_INT_RGB);
      divider.paint(image.getGraphics());
      // each arrow button draws its black arrow inside its bounds
      assertEquals(2, divider.getComponentCount());
      for (Component button : divider.getComponents())
      {
        Rectangle r = button.getBounds();
        int black = 0;
        for (int x = r.x; x < r.x + r.width; x++)
          for (int y = r.y; y < r.y + r.height; y++)
            if (image.getRGB(x, y) == Color.black.getRGB())
              black++;
        assertTrue(black > 0);
      }
    });
  }

  /**
   * A tab border fills the tab before its title is painted over it, so the
   * title shows in the selected text color.
   */
  @Test
  public void tabsPaintTheirTitlesOverTheirFill() throws Exception
  {
    UIManager.setLookAndFeel(new OracleLookAndFeel());

    JTabbedPane tabs = new JTabbedPane();
    tabs.addTab("MMMM", new JPanel());
    tabs.setSize(200, 100);
    tabs.doLayout();
    BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.red);
    g.fillRect(0, 0, 200, 100);
    tabs.paint(g);

    int text = UIManager.getColor("TabbedPane.selectedTextColor").getRGB();
    Rectangle tab = tabs.getUI().getTabBounds(tabs, 0);
    int count = 0;
    for (int x = tab.x; x < tab.x + tab.width; x++)
      for (int y = tab.y; y < tab.y + tab.height; y++)
        if (image.getRGB(x, y) == text)
          count++;
    assertTrue(count > 20);
  }

  /**
   * A scroll bar turned from vertical to horizontal takes the arrow painters
   * of its new orientation.
   */
  @Test
  public void scrollBarChangesOrientation() throws Exception
  {
    UIManager.setLookAndFeel(new OracleLookAndFeel());

    JScrollBar bar = new JScrollBar(JScrollBar.VERTICAL);
    bar.setOrientation(JScrollBar.HORIZONTAL);
    List<Object> painters = new ArrayList<Object>();
    for (int i = 0; i < bar.getComponentCount(); i++)
      painters.add(((PainterButton)bar.getComponent(i)).getPainter());
    assertTrue(painters.contains(UIManager.get("RightScrollPainter")));
  }

  /**
   * A tab without a page component still lets the tab pane size itself
   * around its other pages.
   */
  @Test
  public void tabWithoutComponentSizesPane() throws Exception
  {
    UIManager.setLookAndFeel(new OracleLookAndFeel());

    JTabbedPane tabs = new JTabbedPane();
    tabs.addTab("One", null);
    JPanel page = new JPanel();
    page.setPreferredSize(new Dimension(120, 80));
    tabs.addTab("Two", page);
    assertTrue(tabs.getPreferredSize().height > 80);
  }

  // Builds a frame of every kind of Swing component and paints it into an
  // image, on the event thread
  private BufferedImage _buildAndPaint() throws Exception
  {
    final BufferedImage[] image = new BufferedImage[1];
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        image[0] = _buildAndPaintNow();
      }
    });
    return image[0];
  }

  private BufferedImage _buildAndPaintNow()
  {
    _components = new ArrayList<JComponent>();

    JMenuBar menuBar = new JMenuBar();
    JMenu menu = new JMenu("File");
    menu.add("Open");
    menuBar.add(_add(menu));
    menuBar.add(new JMenu("Edit"));

    JPanel panel = new JPanel(new GridLayout(0, 3, 4, 4));
    panel.add(_add(new JButton("Button")));
    panel.add(_add(new JCheckBox("Check box", true)));
    panel.add(_add(new JRadioButton("Radio button", true)));
    panel.add(_add(new JComboBox<String>(new String[] { "one", "two" })));
    panel.add(_add(new JTextField("text field")));
    panel.add(new JScrollPane(_add(new JTextArea("text\narea"))));
    panel.add(new JScrollPane(_add(new JList<String>(new String[] { "a", "b" }))));
    panel.add(_add(new JScrollPane(_add(
      new JTable(new Object[][] { { "1", "2" } }, new Object[] { "A", "B" })))));
    panel.add(new JScrollPane(_add(new JTree())));
    JTabbedPane tabs = new JTabbedPane();
    tabs.addTab("One", new JLabel("one"));
    tabs.addTab("Two", new JLabel("two"));
    panel.add(_add(tabs));
    panel.add(_add(new JScrollBar(JScrollBar.HORIZONTAL)));
    panel.add(_add(new JSlider()));
    panel.add(_add(new JProgressBar()));
    JToolBar toolBar = new JToolBar();
    toolBar.add(new JButton("Tool"));
    panel.add(_add(toolBar));
    panel.add(_add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                                  new JLabel("left"), new JLabel("right"))));
    JDesktopPane desktop = new JDesktopPane();
    JInternalFrame internalFrame = new JInternalFrame("Internal", true, true);
    internalFrame.setBounds(0, 0, 150, 80);
    internalFrame.setVisible(true);
    desktop.add(_add(internalFrame));
    panel.add(desktop);
    panel.add(_add(new JOptionPane("Message", JOptionPane.QUESTION_MESSAGE,
                                   JOptionPane.YES_NO_OPTION)));

    _content = new JPanel(new BorderLayout());
    _content.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
    _content.add(panel, BorderLayout.CENTER);
    _content.add(_add(new JFileChooser()), BorderLayout.SOUTH);

    _frame = new JFrame();
    _frame.setJMenuBar(menuBar);
    _frame.setContentPane(_content);
    _frame.setSize(900, 900);
    _frame.setVisible(true);
    _frame.validate();

    BufferedImage image = new BufferedImage(_content.getWidth(),
                                            _content.getHeight(),
                                            BufferedImage.TYPE_INT_RGB);
    _content.paint(image.getGraphics());
    return image;
  }

  private JComponent _add(JComponent component)
  {
    _components.add(component);
    return component;
  }

  private void _assertOracleDelegates()
  {
    for (JComponent component : _components)
    {
      String ui = component.getUI().getClass().getName();
      assertTrue(ui, ui.startsWith("oracle.bali.ewt.olaf."));
    }
  }

  private LookAndFeel      _oldLookAndFeel;
  private JFrame           _frame;
  private JPanel           _content;
  private List<JComponent> _components;
}
