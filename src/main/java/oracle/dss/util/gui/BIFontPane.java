/*
 * Adds a text orientation row (automatic, 0, 90 and 270 degrees) to a font chooser pane, built as
 * a titled pane and handed to the superclass as its extra component. The four toggle buttons share
 * one ButtonGroup and report to itemStateChanged, which fires a "textRotation" property change
 * from the last recorded value to the new one. setTextRotation selects a button and records its
 * value, so getTextRotation and later events agree. A bit mask decides which buttons are laid out
 * and hides the whole row when zero. The help key is picked from the style, alignment, color and
 * rotation masks together, and locale changes reload the bundle strings on the row.
 */
package oracle.dss.util.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.chooser.font.FontPane;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.util.help.HelpContext;

/*
   DESCRIPTION: Overrides generic FontPane and adds a panel for Text Rotation options.
                Provides mask to determine which buttons to show/hide.
*/

public class BIFontPane extends FontPane implements ItemListener, HelpContext
{
    /**
     * Created in _createTextRotationComponent and placed in one ButtonGroup, so at most one of the
     * four is selected at a time.
     */
    protected JToggleButton auto = null;
    protected JToggleButton rotate_0 = null;
    protected JToggleButton rotate_90 = null;
    protected JToggleButton rotate_270 = null;

    /**
     * Horizontal bar holding the buttons and 3-pixel spacers; setRotationButtonMask empties and
     * refills it.
     */
    protected JPanel textRotationBar = null;
    protected JLabel rotationlabel;

    /**
     * Wraps the orientation label and the button bar, is the component given to the superclass,
     * and is hidden when the rotation mask is zero.
     */
    protected TitledPane pane = null;

    /**
     * Last rotation value reported, used as the old value of the next property change; both
     * itemStateChanged and setTextRotation update it.
     */
    protected int oldValue;

    protected String m_strHelpContextID;

    /**
     * Bits last passed to setRotationButtonMask; it stays 0 until that call even though all four
     * buttons are shown at first, and getHelpContextID reads it.
     */
    protected int m_rotateMask = 0;

    /**
     * Field initializers run only after super() returns, so this bundle and the buttons do not
     * exist while the FontPane constructor runs.
     */
    private ResourceBundle rBundle = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle");
    /**
     * Remains false during super(), letting setLocale skip the bundle and buttons if it is called
     * from the superclass constructor before they exist.
     */
    private boolean m_bSuperCalled = false;

    // property names
    public static final String TEXT_ROTATION = "textRotation";

    // rotation bitfields
    public static final int BUTTON_ROTATE_AUTO = 0x01;
    /**
     * Mask bits are combined with |; for example BUTTON_ROTATE_90 | BUTTON_ROTATE_270 is 0x0C and
     * shows only those two buttons.
     */
    public static final int BUTTON_ROTATE_0 = 0x02;
    public static final int BUTTON_ROTATE_90 = 0x04;
    public static final int BUTTON_ROTATE_270 = 0x08;

    // rotation values
    public static final int ROTATE_AUTO = 0;
    /**
     * Rotation values differ from the mask bits (ROTATE_0 is 1, BUTTON_ROTATE_0 is 0x02), so one
     * must not be passed where the other is expected.
     */
    public static final int ROTATE_0 = 1;
    public static final int ROTATE_90 = 2;
    public static final int ROTATE_270 = 3;

    /*
     * Constructor for BIFontPane class.
     */
    public BIFontPane()
    {
        super();

        // Set after super() so that setLocale from here on updates the rotation row.
        m_bSuperCalled = true;

        // set up our extra component
        Component c = _createTextRotationComponent();
        super.setExtraComponent(c);
        // If the superclass placed the component in a container, it is removed and re-added there
        // with the "Center" constraint; without a parent this step is skipped.
        if (c.getParent() instanceof Container) {
            Container p = c.getParent();
            p.remove(c);
            p.add("Center", c);
        }
    }

    public void itemStateChanged(ItemEvent ie)
    {
        int newVal;
        // The button group also sends a DESELECTED event for the previously chosen button; only
        // SELECTED events are handled, so one change fires one property change.
        if (ie.getStateChange() == ItemEvent.SELECTED) {
            if (ie.getSource() == rotate_0) {
                newVal = ROTATE_0;
            }
            else if (ie.getSource() == rotate_90) {
                newVal = ROTATE_90;
            }
            else if (ie.getSource() == rotate_270) {
                newVal = ROTATE_270;
            }
            else {
                // Among the registered buttons only auto reaches this branch.
                newVal = ROTATE_AUTO;
            }
            // The int overload fires nothing when old and new are equal; for example, going from
            // ROTATE_AUTO to the 90 button fires textRotation 0 to 2.
            firePropertyChange(TEXT_ROTATION, oldValue, newVal);
            oldValue = newVal;
        }
    }

    /**
     * Set a mask to indicate which rotation buttons to show or hide.
     */
    public void setRotationButtonMask(int mask)
    {
        m_rotateMask = mask;

        // Buttons are re-added in the fixed order auto, 0, 90, 270 whatever the mask, each
        // followed by a spacer except 270; mask 0x03 gives auto, gap, 0, gap.
        textRotationBar.removeAll();

        // Buttons left out keep their group membership and selection, so getTextRotation can still
        // report a button that is not shown.
        if ((mask & BUTTON_ROTATE_AUTO) != 0) {
            textRotationBar.add(auto);
            textRotationBar.add(Box.createRigidArea(new Dimension(3, 0)));
        }
        if ((mask & BUTTON_ROTATE_0) != 0) {
            textRotationBar.add(rotate_0);
            textRotationBar.add(Box.createRigidArea(new Dimension(3, 0)));
        }
        if ((mask & BUTTON_ROTATE_90) != 0) {
            textRotationBar.add(rotate_90);
            textRotationBar.add(Box.createRigidArea(new Dimension(3, 0)));
        }
        if ((mask & BUTTON_ROTATE_270) != 0) {
            textRotationBar.add(rotate_270);
        }
        // A mask of zero hides the titled pane entirely; revalidate then lays the chooser out
        // again for the new set of buttons.
        pane.setVisible(mask != 0);
        this.revalidate();
    }

    /**
     * Get the text rotation option, returns one of: ROTATE_0, ROTATE_90, ROTATE_270, or ROTATE_AUTO
     */
    public int getTextRotation()
    {
        // Checks run in order, and ROTATE_AUTO is the fallback, which is also returned when no
        // button has been selected yet.
        if (rotate_0.isSelected()) {
            return ROTATE_0;
        }
        if (rotate_90.isSelected()) {
            return ROTATE_90;
        }
        if (rotate_270.isSelected()) {
            return ROTATE_270;
        }
        return ROTATE_AUTO;
    }

    /**
     * Set the text rotation option.
     * @param rotation - one of ROTATE_0, ROTATE_90, ROTATE_270, or ROTATE_AUTO
     */
    public void setTextRotation(int rotation)
    {
        // Values other than 0 to 3 change nothing. setSelected on an unselected button triggers
        // itemStateChanged, which fires the property change before the assignment below, so that
        // assignment only repeats the value.
        if (rotation == ROTATE_0) {
            rotate_0.setSelected(true);
            oldValue = ROTATE_0;
        }
        if (rotation == ROTATE_90) {
            rotate_90.setSelected(true);
            oldValue = ROTATE_90;
        }
        if (rotation == ROTATE_270) {
            rotate_270.setSelected(true);
            oldValue = ROTATE_270;
        }
        if (rotation == ROTATE_AUTO) {
            auto.setSelected(true);
            oldValue = ROTATE_AUTO;
        }
    }

    /**
     * Get the help key that will be used when requesting help content.
     */
    public String getHelpContextID()
    {
        // Returned when no branch below matches exactly.
        String helpContextID = "oracle.dss.util.gui.BiFontPane";

        // Each branch demands every listed bit set or clear, and the first match wins; style bits
        // 1,2,4, alignment bits 2,4,8, color bit 1 and rotation mask 0x0E select "_E". Bits not
        // tested, such as alignment 0x01 or 0x20, never affect the choice.
        int styleMask = super.getStyleButtonMask();
        int alignmentMask = super.getAlignmentButtonMask();
        int colorMask = super.getColorComponentMask();

        // pick the help topic matching the configured style, alignment, color and rotation masks
        if(((styleMask&1) != 0) && ((styleMask&2) != 0) &&
            (styleMask&4) == 0 && (styleMask&8) == 0 &&
           ((alignmentMask&2)  != 0) && ((alignmentMask&4) != 0) &&
           ((alignmentMask&8)  != 0) && ((alignmentMask&0x10) == 0) &&
           ((alignmentMask&0x40)  == 0) && ((alignmentMask&0x80) == 0) &&
           ((alignmentMask&0x100) == 0) &&
           ((colorMask&1)  == 0) && ((colorMask&2) == 0) &&
           ((m_rotateMask&BIFontPane.BUTTON_ROTATE_AUTO)  == 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_0) == 0) &&
            ( (m_rotateMask&BIFontPane.BUTTON_ROTATE_90)  == 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_270) == 0))
                helpContextID = "oracle.dss.util.gui.BiFontPane_A";
        else if(((styleMask&1) != 0) && ((styleMask&2) != 0) &&
                 ((styleMask&4) != 0) && (styleMask&8) == 0 &&
           ((alignmentMask&2) != 0) && ((alignmentMask&4) != 0) &&
           ((alignmentMask&8) != 0) && ((alignmentMask&0x10) != 0) &&
           ((alignmentMask&0x40) == 0) && ((alignmentMask&0x80) == 0) &&
           ((alignmentMask&0x100) == 0) &&
           ((colorMask&1) != 0) && ((colorMask&2) != 0) &&
           ((m_rotateMask&BIFontPane.BUTTON_ROTATE_AUTO) == 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_0) == 0) &&
            ( (m_rotateMask&BIFontPane.BUTTON_ROTATE_90) == 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_270) == 0))
               helpContextID = "oracle.dss.util.gui.BiFontPane_B";
        else if(((styleMask&1) != 0) && ((styleMask&2) != 0) &&
                 ((styleMask&4) != 0) && (styleMask&8) != 0 &&
           ((alignmentMask&2) != 0) && ((alignmentMask&4) != 0) &&
           ((alignmentMask&8) != 0) && ((alignmentMask&0x10) != 0) &&
           ((alignmentMask&0x40) == 0) && ((alignmentMask&0x80) == 0) &&
           ((alignmentMask&0x100) == 0) &&
           ((colorMask&1) != 0) && ((colorMask&2) == 0) &&
           ((m_rotateMask&BIFontPane.BUTTON_ROTATE_AUTO) == 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_0) == 0) &&
            ( (m_rotateMask&BIFontPane.BUTTON_ROTATE_90) == 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_270) == 0))
               helpContextID = "oracle.dss.util.gui.BiFontPane_C";
        else if(((styleMask&1) != 0) && ((styleMask&2) != 0) &&
                 ((styleMask&4) != 0) && (styleMask&8) == 0 &&
           ((alignmentMask&2) != 0) && ((alignmentMask&4) != 0) &&
           ((alignmentMask&8) != 0) && ((alignmentMask&0x10) == 0) &&
           ((alignmentMask&0x40) == 0) && ((alignmentMask&0x80) == 0) &&
           ((alignmentMask&0x100) == 0) &&
           ((colorMask&1) != 0) && ((colorMask&2) == 0) &&
           ((m_rotateMask&BIFontPane.BUTTON_ROTATE_AUTO) == 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_0) == 0) &&
            ( (m_rotateMask&BIFontPane.BUTTON_ROTATE_90) == 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_270) == 0))
               helpContextID = "oracle.dss.util.gui.BiFontPane_D";
        else if(   ((styleMask&1) != 0) && ((styleMask&2) != 0) &&
                 ( (styleMask&4) != 0) && (styleMask&8) == 0 &&
           ((alignmentMask&2) != 0) && ((alignmentMask&4) != 0) &&
           ((alignmentMask&8) != 0) && ((alignmentMask&0x10) == 0) &&
           ((alignmentMask&0x40) == 0) && ((alignmentMask&0x80) == 0) &&
           ((alignmentMask&0x100) == 0) &&
           ((colorMask&1) != 0) && ((colorMask&2) == 0) &&
           ((m_rotateMask&BIFontPane.BUTTON_ROTATE_AUTO) == 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_0) != 0) &&
            ( (m_rotateMask&BIFontPane.BUTTON_ROTATE_90) != 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_270) != 0))
               helpContextID = "oracle.dss.util.gui.BiFontPane_E";
        else if(((styleMask&1) != 0) && ((styleMask&2) != 0) &&
                 ((styleMask&4) != 0) && (styleMask&8) == 0 &&
           (alignmentMask&2) == 0 && (alignmentMask&4) == 0 &&
           (alignmentMask&8) == 0 && (alignmentMask&0x10) == 0 &&
           (alignmentMask&0x40) == 0 && (alignmentMask&0x80) == 0 &&
           (alignmentMask&0x100) == 0 &&
           ((colorMask&1) != 0) && ((colorMask&2) == 0) &&
           ((m_rotateMask&BIFontPane.BUTTON_ROTATE_AUTO) == 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_0) == 0) &&
            ( (m_rotateMask&BIFontPane.BUTTON_ROTATE_90) == 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_270) == 0))
               helpContextID = "oracle.dss.util.gui.BiFontPane_F";
        else if(((styleMask&1) != 0) && ((styleMask&2) != 0) &&
                 ((styleMask&4) != 0) && (styleMask&8) == 0 &&
           (alignmentMask&2) == 0 && (alignmentMask&4) == 0 &&
           (alignmentMask&8) == 0 && (alignmentMask&0x10) == 0 &&
           (alignmentMask&0x40) == 0 && (alignmentMask&0x80) == 0 &&
           (alignmentMask&0x100) == 0 &&
           ((colorMask&1) != 0) && ((colorMask&2) == 0) &&
           ((m_rotateMask&BIFontPane.BUTTON_ROTATE_AUTO) != 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_0) != 0) &&
            ( (m_rotateMask&BIFontPane.BUTTON_ROTATE_90) != 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_270) != 0))
               helpContextID = "oracle.dss.util.gui.BiFontPane_G";
        else if(((styleMask&1) != 0) && ((styleMask&2) != 0) &&
                 ((styleMask&4) != 0) && (styleMask&8) == 0 &&
           ((alignmentMask&2) != 0) && ((alignmentMask&4) != 0) &&
           ((alignmentMask&8) != 0) && ((alignmentMask&0x10) == 0) &&
           ((alignmentMask&0x40) == 0) && ((alignmentMask&0x80) == 0) &&
           ((alignmentMask&0x100) == 0) &&
           ((colorMask&1) != 0) && ((colorMask&2) == 0) &&
           ((m_rotateMask&BIFontPane.BUTTON_ROTATE_AUTO) == 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_0) == 0) &&
            ( (m_rotateMask&BIFontPane.BUTTON_ROTATE_90) != 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_270) != 0))
               helpContextID = "oracle.dss.util.gui.BiFontPane_H";
        else if(((styleMask&1) != 0) && ((styleMask&2) != 0) &&
                 ((styleMask&4) != 0) && (styleMask&8) == 0 &&
            (alignmentMask&2) == 0 && (alignmentMask&4) == 0 &&
           (alignmentMask&8) == 0 && (alignmentMask&0x10) == 0 &&
           (alignmentMask&0x40) == 0 && (alignmentMask&0x80) == 0 &&
           (alignmentMask&0x100) == 0 &&
           ((colorMask&1) != 0) && ((colorMask&2) == 0) &&
           ((m_rotateMask&BIFontPane.BUTTON_ROTATE_AUTO) == 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_0) != 0) &&
            ( (m_rotateMask&BIFontPane.BUTTON_ROTATE_90) != 0) && ((m_rotateMask&BIFontPane.BUTTON_ROTATE_270) != 0))
               helpContextID = "oracle.dss.util.gui.BiFontPane_I";

        // With the default rotation mask of 0, only the branches that require all rotation bits
        // clear can match.
        return helpContextID;
    }

    /**
     * Set the help key that will be used when requesting help content.
     */
    public void setHelpContextID(String strHelpContextID)
    {
        m_strHelpContextID = strHelpContextID;
    }

    /**
     * Sets the locale associated with this component.
     * @param     locale  Java locale instance to set.
     */
    public void setLocale(Locale locale)
    {
        // Runs the superclass update first; the guard below stops here during construction.
        super.setLocale(locale);
        if(!m_bSuperCalled)
            return;
        // The bundle is reloaded before the texts are reapplied; the angle buttons show only
        // icons, so their text lives in accessible names.
        updateResourceBundle(locale);
        auto.setText(rBundle.getString("Automatic"));
        rotationlabel.setText(rBundle.getString("Orientation"));
        rotate_0.getAccessibleContext().setAccessibleName(rBundle.getString("0 degree"));
        rotate_90.getAccessibleContext().setAccessibleName(rBundle.getString("90 degree"));
        rotate_270.getAccessibleContext().setAccessibleName(rBundle.getString("270 degree"));
    }

    protected void updateResourceBundle(Locale locale)
    {
        // A null locale falls back to the bundle for the default locale.
        if (locale != null)
            rBundle = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle",locale);
        else
            rBundle = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle");
    }

    /**
     * Creates an image icon based on the file name provided.
     * @param fileName the name of the image icon file
     */
    private ImageIcon _getImageIcon(String fileName)
    {
        // The image is loaded as a resource relative to this class, using the path passed in.
        return new ImageIcon(ImageUtils.getImageResource(BIFontPane.class, fileName));
    }

    private Component _createTextRotationComponent()
    {
        // Lays the buttons out left to right, with a 3-pixel top margin separating them from the
        // label.
        textRotationBar = new JPanel();
        textRotationBar.setLayout( new BoxLayout(textRotationBar, BoxLayout.X_AXIS) );
        textRotationBar.setBorder(new EmptyBorder(3,0,0,0));

        // Only auto has visible text; the angle buttons get accessible names instead, because
        // their icons carry no text.
        auto = new JToggleButton(rBundle.getString("Automatic"));
        rotate_0 = new JToggleButton();
        rotate_0.getAccessibleContext().setAccessibleName(rBundle.getString("0 degree"));
        rotate_90 = new JToggleButton();
        rotate_90.getAccessibleContext().setAccessibleName(rBundle.getString("90 degree"));
        rotate_270 = new JToggleButton();
        rotate_270.getAccessibleContext().setAccessibleName(rBundle.getString("270 degree"));

        // All four buttons report to itemStateChanged, which tells them apart by event source.
        auto.addItemListener(this);
        rotate_0.addItemListener(this);
        rotate_90.addItemListener(this);
        rotate_270.addItemListener(this);
        rotate_0.setIcon(_getImageIcon("images/0 degrees.gif"));
        rotate_90.setIcon(_getImageIcon("images/90 degrees.gif"));
        rotate_270.setIcon(_getImageIcon("images/270 degrees.gif"));

        textRotationBar.add(auto);
        textRotationBar.add(Box.createRigidArea(new Dimension(3, 0)));
        textRotationBar.add(rotate_0);
        textRotationBar.add(Box.createRigidArea(new Dimension(3, 0)));
        textRotationBar.add(rotate_90);
        textRotationBar.add(Box.createRigidArea(new Dimension(3, 0)));
        textRotationBar.add(rotate_270);

        // The group makes the buttons mutually exclusive; none is selected here, so
        // getTextRotation returns ROTATE_AUTO until one is chosen.
        ButtonGroup rotationGroup = new ButtonGroup();
        rotationGroup.add(auto);
        rotationGroup.add(rotate_0);
        rotationGroup.add(rotate_90);
        rotationGroup.add(rotate_270);

        rotationlabel = new JLabel(rBundle.getString("Orientation"));
        // This titled pane is what the constructor passes to setExtraComponent.
        pane = new TitledPane(rotationlabel, textRotationBar);

        return pane;
    }
}
