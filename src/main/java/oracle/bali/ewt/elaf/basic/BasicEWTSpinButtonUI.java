/*
 * Builds a spin button from two subclass-made buttons stacked vertically. installUI gives each
 * button a ContinuousButtonModel whose pulses fire spin events on the owning SpinButton. One inner
 * object serves as both property listener and layout manager, so enabled changes re-run
 * _updateEnabled. The UI holds per-component state in fields, so an instance serves one SpinButton
 * at a time, and uninstallUI must follow installUI.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import oracle.bali.ewt.button.ContinuousButtonModel;
import oracle.bali.ewt.elaf.EWTSpinButtonUI;
import oracle.bali.ewt.spinBox.SpinAccelerator;
import oracle.bali.ewt.spinBox.SpinButton;

/**
 * Basic implementation of EWTSpinButtonUI.
 */
public abstract class BasicEWTSpinButtonUI extends EWTSpinButtonUI
{
  protected BasicEWTSpinButtonUI()
  {
  }
  
  /**
   * _spinner and both buttons must be assigned before _updateEnabled runs, because it reads all
   * three. The models also reach _spinner through this UI when they pulse.
   */
  public void installUI(JComponent c)
  {
    _spinner = (SpinButton)c;
    
    _increment = createIncrementButton(c);
    _decrement = createDecrementButton(c);    
    
    _increment.setModel(new Model(this, _increment));
    _decrement.setModel(new Model(this, _decrement));

    _updateEnabled();
    
    c.add(_increment);
    c.add(_decrement);
    
    _internal = new Internal();
    
    _spinner.addPropertyChangeListener(_internal);
    _spinner.setLayout(_internal);    
  }

  /**
   * Timers are stopped so no pulse runs after _spinner is cleared, since processPulse dereferences
   * it. The casts assume the buttons still carry the models set in installUI.
   */
  public void uninstallUI(JComponent c)
  {
    _spinner.removePropertyChangeListener(_internal);
    _spinner.setLayout(null);    
    
    c.remove(_increment);
    c.remove(_decrement);
    
    ((ContinuousButtonModel)_increment.getModel()).stopTimer();
    ((ContinuousButtonModel)_decrement.getModel()).stopTimer();
    
    _spinner = null;
    _increment = null;
    _decrement = null;
  }

  public AbstractButton getIncrementButton(JComponent c)
  {
    return (_increment);
  }

  public AbstractButton getDecrementButton(JComponent c)
  {
    return (_decrement);
  }
  
  /**
   * Each button is enabled only when the spinner is enabled and its own direction is allowed.
   * Disabling first clears pressed and armed, so a button disabled mid-press is not left pressed.
   */
  void _updateEnabled()
  {
    SpinButton spinner = _spinner;
    boolean enableInc = spinner.isEnabled() && spinner.isIncrementEnabled();
    if (!enableInc)
    {
      _increment.getModel().setPressed(false);
      _increment.getModel().setArmed(false);
    }
    _increment.setEnabled(enableInc);    
    
    boolean enableDec = spinner.isEnabled() && spinner.isDecrementEnabled();
    if (!enableDec)
    {
      _decrement.getModel().setPressed(false);
      _decrement.getModel().setArmed(false);
    }
    _decrement.setEnabled(enableDec);
  }
  
  protected abstract AbstractButton createIncrementButton(JComponent c);
  
  protected abstract AbstractButton createDecrementButton(JComponent c);
  
  /**
   * Package-visible so the nested Model can compare a pulsing button with the increment button.
   */
  AbstractButton _increment;
  AbstractButton _decrement;
  
  /**
   * Static nested class holding an explicit owner reference. It reads _spinner at pulse time, so
   * the accelerator and the event target follow the currently installed spinner.
   */
  private static class Model extends ContinuousButtonModel
  {
    public Model(BasicEWTSpinButtonUI spinner, AbstractButton button)
    {
      super(button);
      _this = spinner;
    }
    
    public SpinAccelerator getAccelerator()
    {
      return (_this._spinner.getAccelerator());
    }
    
    /**
     * The direction is chosen by identity: the increment button fires 1 and any other button fires
     * 2.
     */
    protected void processPulse()
    {
      AbstractButton button = getButton();
      int spinDir;
      // 1 spins up, 2 spins down
      if (button == _this._increment)      
      {
        spinDir = 1;        
      }
      else
      {
        spinDir = 2;        
      }
      
      _this._spinner.fireSpinButtonEvent(spinDir);
    }
    
    private final BasicEWTSpinButtonUI _this;
  }
  
  private class Internal implements LayoutManager, PropertyChangeListener
  {
    /**
     * Each button takes the full width and half the height. With an odd height such as 21, both
     * get 10 and the last pixel row stays uncovered.
     */
    public void layoutContainer(Container parent)
    {
      Dimension d = parent.getSize();
      int width = d.width;
      int height = d.height / 2;
      
      _increment.setBounds(0, 0, width, height);
      _decrement.setBounds(0, height, width, height);
    }
    
    public void addLayoutComponent(String name, Component child)
    {      
    }
    
    public void removeLayoutComponent(Component child)
    {      
    }
    
    /**
     * Width of the wider button and the sum of both heights: buttons of 15x10 and 13x9 give 15x19.
     * The preferred size is the same.
     */
    public Dimension minimumLayoutSize(Container parent)
    {
      Dimension dim1 = _increment.getPreferredSize();
      Dimension dim2 = _decrement.getPreferredSize();
      
      return (new Dimension(Math.max(dim1.width, dim2.width),
                            dim1.height + dim2.height));      
    }
    
    public Dimension preferredLayoutSize(Container parent)
    {
      return (minimumLayoutSize(parent));
    }
    
    // PropertyChangeListener
    public void propertyChange(PropertyChangeEvent e)
    {
      String property = e.getPropertyName();
      // A null property name means several properties may have changed, so it also triggers a
      // refresh.
      if (property == null || 
          "enabled".equals(property) || 
           "incrementEnabled".equals(property) || 
          "decrementEnabled".equals(property))
      {
        _updateEnabled();
      }      
    }
  }
  
  private Internal _internal;
  
  /**
   * Package-visible for Model. It is null between uninstallUI and the next installUI.
   */
  SpinButton _spinner;
}
