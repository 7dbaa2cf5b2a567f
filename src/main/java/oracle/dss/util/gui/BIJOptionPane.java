package oracle.dss.util.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Hashtable;
import java.util.Locale;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/** This <B><I>Swing</I></B> utility class is the base class for
 *   displaying simple input, message, confirmation or option dialogs.
 *   <br><br>
 *  To display a Message dialog run the following code:
 *<pre>
 *      {JFrame}                                 (Current app call if necessary)
 *      BIJOptionPane.showMessageDialog(
 *                              null,            (the parent - use null if unknown)
 *                           "Updating data!"    (the message to show)
 *                              )
 *     {BIJOptionPane}                           (pops up the Message dialog)
 *</pre>
 *  To display an Input dialog run the following code:
 *<pre>
 *      {JFrame}                                  (Current app call if necessary)
 *      BIJOptionPane.showInputDialog(
 *                              null,             (the parent - use null if unknown)
 *                           "Enter your name"    (the message to show)
 *                             )
 *     {BIJOptionPane}                            (returns the string input value)
 *</pre>
 *  To display a Confirm dialog run the following code:
 *<pre>
 *      {JFrame}                                   (Current app call if necessary)
 *      BIJOptionPane.showConfirmDialog(
 *                              null,              (the parent - use null if unknown)
 *                           "Sent!"               (the message to show)
 *                             )
 *     {JFrame}                                    (returns the option chosen, -1 if closed)
 *</pre>
 *  To display an Option dialog run the following code:
 *<pre>
 *   String [] selectionValues = new String [] { "John", "Bill", "Suzy", "Phoebe" };
 *      {JFrame}
 *      BIJOptionPane.showOptionDialog(
 *                              null,               (the parent - use null if unknown)
 *                             "A Message",         (the message to show)
 *                             "The Title",         (the title of the dialog box)
 *                             OK_CANCEL_OPTION,    (the dialog type)
 *                             WARNING_MESSAGE,     (the icon type)
 *                             null,                (use a default icon)
 *                             selectionValues,     (an array of objects that determine which buttons to display)
 *                             selectionValues[0]   (The default button label)
 *                           )
 *      {JFrame}                                    (returns the number of the selection made)
 *</pre>
 */
public class BIJOptionPane
{
     /** Get the input string.
     */
    public static String showInputDialog(Object message)
    {
        // A null parent means the dialog is not tied to any application window.
        return showInputDialog(null, message);
    }

     /** Get the input string.
     */
    public static String showInputDialog(Component parentComponent, Object message)
    {
        return showInputDialog(parentComponent, message, "Input", JOptionPane.QUESTION_MESSAGE);
    }

     /** Get the input string.
     */
    public static String showInputDialog(Component parentComponent, Object message, String title, int messageType)
    {
        // The cast holds because, with no selection values, the pane offers a text field. The
        // result is null when the dialog ends without a committed value.
        return (String)showInputDialog(parentComponent, message, title, messageType, null, null, null);
    }

    /** Get the input string.
     */
    public static Object showInputDialog(Component parentComponent, Object message, String title, int messageType, Icon icon, Object[] selectionValues, Object initialSelectionValue)
    {
        // With no options array, the pane shows the standard OK and Cancel buttons.
        JOptionPane pane = new JOptionPane(message, messageType,
                        JOptionPane.OK_CANCEL_OPTION, icon, null,null);

        pane.setWantsInput(true);
        pane.setSelectionValues(selectionValues);
        pane.setInitialSelectionValue(initialSelectionValue);
        // Throws NullPointerException for a null message. The accessible name lets assistive
        // technology announce the prompt.
        pane.getAccessibleContext().setAccessibleName(message.toString());
        // createDialog returns a modal dialog, so show() below blocks until the user closes it.
        Dialog dialog = pane.createDialog(parentComponent, title);
        pane.selectInitialValue();

        dialog.show();
        // Releases the window. The results stay readable on the pane.
        dialog.dispose();

        Object rv = pane.getInputValue();
        // UNINITIALIZED_VALUE means no value was committed, as on Cancel or close. It is mapped to
        // null, as JOptionPane.showInputDialog does.
        if(rv == JOptionPane.UNINITIALIZED_VALUE)
            return null;
        return rv;
    }

    /** Show a message dialog.
     */
    public static void showMessageDialog(Component parentComponent, Object message)
    {
        showMessageDialog(parentComponent, message, "Message",
                             JOptionPane.INFORMATION_MESSAGE);
    }

    /** Show a message dialog.
     */
    public static void showMessageDialog(Component parentComponent, Object message, String title, int messageType)
    {
        showMessageDialog(parentComponent, message, title, messageType, null);
    }

    /** Show a message dialog.
     */
    public static void showMessageDialog(Component parentComponent, Object message, String title, int messageType, Icon icon)
    {
        showOptionDialog(parentComponent, message, title,
                         JOptionPane.DEFAULT_OPTION, messageType, icon, null, null);
    }

    /** Show a confirm dialog.  Returns the option chosen, or -1 if the dialog was closed.
     */
    public static int showConfirmDialog(Component parentComponent, Object message)
    {
        // The title is the look and feel's "OptionPane.titleText"; the buttons are Yes, No and
        // Cancel.
        return showConfirmDialog(parentComponent, message, UIManager.getString("OptionPane.titleText"),
                                    JOptionPane.YES_NO_CANCEL_OPTION);
    }

    /** Show a confirm dialog.  Returns the option chosen, or -1 if the dialog was closed.
     */
    public static int showConfirmDialog(Component parentComponent, Object message, String title, int optionType)
    {
        return showConfirmDialog(parentComponent, message, title, optionType,
                                    JOptionPane.QUESTION_MESSAGE);
    }

    /** Show a confirm dialog.  Returns the option chosen, or -1 if the dialog was closed.
     */
    public static int showConfirmDialog(Component parentComponent, Object message, String title, int optionType, int messageType)
    {
        return showConfirmDialog(parentComponent, message, title, optionType,
                                    messageType, null);
    }

    /** Show a confirm dialog.  Returns the option chosen, or -1 if the dialog was closed.
     */
    public static int showConfirmDialog(Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon)
    {
        return showOptionDialog(parentComponent, message, title, optionType,
                                    messageType, icon, null, null);
    }

    /** Show an option dialog.  Returns the option chosen, or -1 if the dialog was closed.
     */
    public static int showOptionDialog(Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue)
    {
        JOptionPane pane = new JOptionPane(message, messageType, optionType,
                        icon, options, initialValue);

        pane.setInitialValue(initialValue);

        Dialog dialog = pane.createDialog(parentComponent, title);

        // Prefixes the message to the accessible name of the first focusable component, so a
        // screen reader speaks it when focus lands there. This must come after createDialog,
        // because only then does the dialog contain the buttons. A null message throws here.
        setLabelFor(message.toString(), getFirstFocusableComponent(dialog), true);

        pane.selectInitialValue();
        dialog.show();
        dialog.dispose();

        Object selectedValue = pane.getValue();

        // A null value means the window was closed without pressing a button.
        if(selectedValue == null)
            return JOptionPane.CLOSED_OPTION;
        // Without a custom options array, the pane stores the chosen standard button's Integer
        // code, which is returned as is.
        if(options == null) {
            if(selectedValue instanceof Integer)
                return ((Integer)selectedValue).intValue();
            return JOptionPane.CLOSED_OPTION;
        }
        // With custom options, the result is the index of the first equal element. For example,
        // options {"A","B","A"} with choice "A" gives 0. An unmatched value gives CLOSED_OPTION
        // (-1).
        int counter = 0;
        for(int maxCounter = options.length; counter < maxCounter; counter++)
            if(options[counter].equals(selectedValue))
                return counter;

        return JOptionPane.CLOSED_OPTION;
    }

    /**
     * This is a translatable version of showConfirmDialog.
     * @param message      the Object to display
     * @param title        the title string for the dialog
     * @param optionType   an int designating the options available on the dialog:
     *                     YES_NO_CANCEL_OPTION or YES_NO_OPTION
     * @return an int indicating the option selected by the user
     */
    public static int showConfirmDialog(Component parentComponent, Object message, String title, int optionType, Locale locale)
    {
        // Uses the question icon and the standard buttons, localized through the locale argument.
        return showOptionDialog(parentComponent, message, title, optionType, JOptionPane.QUESTION_MESSAGE, null, null, null, locale);
    }

    /**
     * This is a translatable version of showOptionDialog.
     * @param message      the Object to display
     * @param title        the title string for the dialog
     * @param optionType   an int designating the options available on the dialog:
     *                     YES_NO_OPTION, YES_NO_CANCEL_OPTION,
     *                     or OK_CANCEL_OPTION
     * @param messageType  an int designating the options available on the dialog:
     *                     ERROR_MESSAGE, INFORMATION_MESSAGE, WARNING_MESSAGE,
     *                     QUESTION_MESSAGE, or PLAIN_MESSAGE
     * @param icon         an Icon to display in the dialog that helps the user
     *                     identify the kind of message that is being displayed
     * @param options      an array of objects indicating the possible choices
     *                     the user can make
     * @param initialValue the object that represents the default selection
     *                     for the dialog
     * @param locale       an Locale
     * @return an int indicating the option selected by the user
     */
    public static int showOptionDialog(Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue, Locale locale)
    {
        JOptionPane pane = new JOptionPane(message, messageType, optionType,
                      icon, options, initialValue);
        // Only the pane's locale changes, which selects the localized standard button texts. The
        // title and message are shown exactly as passed. A null locale uses the default locale.
        pane.setLocale(locale != null ? locale : Locale.getDefault());
        pane.setInitialValue(initialValue);

        Dialog dialog = pane.createDialog(parentComponent, title);

        setLabelFor(message.toString(), getFirstFocusableComponent(dialog), true);

        pane.selectInitialValue();
        dialog.show();
        dialog.dispose();

        Object selectedValue = pane.getValue();

        if(selectedValue == null)
        return JOptionPane.CLOSED_OPTION;
        if(options == null) {
        if(selectedValue instanceof Integer)
            return ((Integer)selectedValue).intValue();
        return JOptionPane.CLOSED_OPTION;
        }
        int counter = 0;
        for(int maxCounter = options.length; counter < maxCounter; counter++)
        if(options[counter].equals(selectedValue))
            return counter;

        return JOptionPane.CLOSED_OPTION;
    }

    // Cache to restore accessible names when we're done
    static Hashtable m_oldAccessibleNames = new Hashtable();

    /**
     * Prefixes the message to the component's accessible name. When bChangeInstructions is true,
     * the previous name is saved and restored when focus leaves, so the prefix is heard on entry
     * only. All dialogs share one static table keyed by AccessibleContext.
     */
    private static void setLabelFor(final String message, final Component component, final boolean bChangeInstructions)
    {
        if(component != null) {
            final AccessibleContext ac = component.getAccessibleContext();
            if(ac != null) {
                if(bChangeInstructions) {
                    // The save must happen before the name is changed below; otherwise the
                    // prefixed name would be the one restored.
                    String oldInstructions = "";
                    oldInstructions += ac.getAccessibleName();
                    m_oldAccessibleNames.put(ac, oldInstructions);
                }
                ac.setAccessibleName(message + " " + ac.getAccessibleName());
                if(bChangeInstructions) {
                    final String savedName = (String)m_oldAccessibleNames.remove(ac);
                    component.addFocusListener(new FocusAdapter() {
                        public void focusLost(FocusEvent fevt) {
                            // The listener stays attached, so every later focus loss resets the
                            // name to the saved one whenever they differ.
                            String oldInstructions = savedName;
                            if(!ac.getAccessibleName().equals(oldInstructions)) {
                                ac.setAccessibleName(oldInstructions);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Depth-first search: a container's children are searched in index order before the container
     * itself, so the first focusable descendant wins. Returns null if nothing in the tree is focus
     * traversable.
     */
    private static Component getFirstFocusableComponent(Component c)
    {
        if(c instanceof java.awt.Container) {
            for(int i = 0; i < ((Container)c).getComponentCount(); i++) {
                Component candidate = ((Container)c).getComponent(i);
                candidate = getFirstFocusableComponent(candidate);
                if(candidate != null)
                    return candidate;
            }
            if(c.isFocusTraversable()) {
                return c;
            }
            return null;
        }
        if(c.isFocusTraversable()) {
            return c;
        }
        return null;
    }
}
