package oracle.bali.ewt.button;

import java.awt.Component;
import java.awt.LayoutManager;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;

import oracle.bali.ewt.LWComponent;
import oracle.bali.share.util.IntegerUtils;

/**
 * Simple container which lays out dialog buttons using DialogBarLayout.
 * Whenever you add a dialog button with the appropriate constraint to this
 * container, the button's client properties will be set so isLeftmost() and
 * isRightmost() work.
 */
public class DialogButtonBar extends LWComponent implements Accessible
{
    /**
     * Recommended constraint for a help button
     */
    public static final Object CONSTRAINT_HELP = IntegerUtils.getInteger(0);
    
    /**
     * Recommended constraint for a yes button
     */
    public static final Object CONSTRAINT_YES = IntegerUtils.getInteger(1);

    /**
     * Recommended constraint for a no button
     */
    public static final Object CONSTRAINT_NO = IntegerUtils.getInteger(2);
    
    /**
     * Recommended constraint for a cancel button
     */
    public static final Object CONSTRAINT_CANCEL = IntegerUtils.getInteger(3);
    
    /**
     * Recommended constraint for a back button
     */
    public static final Object CONSTRAINT_BACK = IntegerUtils.getInteger(4);
    
    /**
     * Recommended constraint for a next button
     */
    public static final Object CONSTRAINT_NEXT = IntegerUtils.getInteger(5);
    
    /**
     * Recommended constraint for a finish button
     */
    public static final Object CONSTRAINT_FINISH = IntegerUtils.getInteger(6);
    
    /**
     * Recommended constraint for an apply button
     */
    public static final Object CONSTRAINT_APPLY = IntegerUtils.getInteger(7);
    
    /**
     * Recommended constraint for a blank space in the bar
     */
    public static final Object CONSTRAINT_NULL = IntegerUtils.getInteger(8);
    
    /**
     * Creates a new DialogButtonBar
     */
    public DialogButtonBar()
    {
        super();
        // super.setLayout is used because this class's own setLayout always throws.
        // DialogBarLayout is installed once here and cannot be replaced later.
        super.setLayout(new DialogBarLayout(this));
        setOpaque(false);
        ArrowKeyHandler.registerActions(this);
    }

    /**
     * Overridden to set client properties when certain constraints are used.
     */
    protected void addImpl(Component component, Object constraint, int index)
    {
        // Only a JComponent can hold client properties. Any other component is added without being
        // marked.
        if (component instanceof JComponent)
        {
            JComponent c = (JComponent)component;
            
            // Only a button added with CONSTRAINT_NEXT is marked as not leftmost. Every other
            // constraint, including null, marks the button leftmost.
            Boolean leftmost = CONSTRAINT_NEXT.equals(constraint) ?
                                Boolean.FALSE : Boolean.TRUE;
            c.putClientProperty(PushButton.LEFTMOST_BUTTON_KEY, leftmost);

            // Only CONSTRAINT_BACK marks a button as not rightmost; all other constraints mark it
            // rightmost. Both properties are written on every add, so re-adding a button
            // overwrites values set earlier with setLeftmost or setRightmost.
            Boolean rightmost = CONSTRAINT_BACK.equals(constraint) ?
                                Boolean.FALSE : Boolean.TRUE;
            c.putClientProperty(PushButton.RIGHTMOST_BUTTON_KEY, rightmost);
        }

        // The properties are written before the component joins the bar, so they are already in
        // place when it is first laid out.
        super.addImpl (component, constraint, index);
    }

    /*
     * Accessibility Support
     */
    public AccessibleContext getAccessibleContext()
    {
        // Created on the first request and reused after that.
        if (accessibleContext == null)
        {
            accessibleContext = new AccessibleDialogButtonBar(this);
        }

        return accessibleContext;
    }
    
    protected static class AccessibleDialogButtonBar extends
                                                    JComponent.AccessibleJComponent
    {
        private final DialogButtonBar buttonBar;

        protected AccessibleDialogButtonBar(DialogButtonBar buttonBar)
        {
            // AccessibleJComponent is an inner class of JComponent, so its constructor needs the
            // bar as the enclosing instance.
            buttonBar.super();

            this.buttonBar = buttonBar;
        }

        //-------------------  AccessibleContext Impl  -------------------

        @Override
        public AccessibleRole getAccessibleRole()
        {
            return AccessibleRole.PANEL;
        }
    } // class

    /**
     * Rejects every call, so the layout installed by the constructor stays in place.
     */
    @Override
    public void setLayout(LayoutManager manager)
    {
        throw new IllegalArgumentException("Layout not settable");
    }

}
