/*
 * Stand-in for com.sun.java.swing.plaf.windows.WindowsComboBoxUI, the combo box UI of the JDK's
 * Windows look and feel, which the JDK holds on Windows only: a plain stand-in over BasicComboBoxUI.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * The combo box UI of the Windows look and feel; here the basic combo box UI.
 */
public class WindowsComboBoxUI extends BasicComboBoxUI
{
}
