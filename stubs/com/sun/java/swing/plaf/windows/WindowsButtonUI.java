/*
 * Stand-in for com.sun.java.swing.plaf.windows.WindowsButtonUI, the button UI of the JDK's Windows
 * look and feel, which the JDK holds on Windows only: a plain stand-in over BasicButtonUI.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The button UI of the Windows look and feel; here the basic button UI.
 */
public class WindowsButtonUI extends BasicButtonUI
{
}
