/*
 * Paints one of two icons chosen by a Boolean in the paint data, switching to a disabled variant
 * when the paint state carries the disabled flag. getIconData picks the icon. The disabled getters
 * build a greyed copy of an ImageIcon through ImageUtils on first use and keep it in the field.
 */
package oracle.bali.ewt.grid;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.painter.IconPainter;
import oracle.bali.ewt.painter.PaintContext;

public class TwoIconPainter extends IconPainter {

  public TwoIconPainter(Icon trueImage,
                        Icon falseImage) {
    // Passing null disabled icons means they are derived on demand from the true and false icons.
    this(trueImage, falseImage, null, null);
  }


  public TwoIconPainter(Icon trueIcon,
                        Icon falseIcon,
                        Icon disabledTrueIcon,
                        Icon disabledFalseIcon) {
    setTrueIcon(trueIcon);
    setFalseIcon(falseIcon);
    setDisabledTrueIcon(disabledTrueIcon);
    setDisabledFalseIcon(disabledFalseIcon);

  }

  public Icon getDisabledFalseIcon() {
    // Only an ImageIcon can be converted; for any other icon type the field stays null and
    // getIconData falls back to the enabled icon. Once built, the copy is kept even if
    // setFalseIcon later changes the base icon, until setDisabledFalseIcon resets it.
    if (_disabledFalseIcon == null) {
      Icon icon = getFalseIcon();

      if (icon != null) {
        if (icon instanceof ImageIcon) {
        Image image = ImageUtils.createDisabledImage(((ImageIcon) icon).getImage());
        _disabledFalseIcon = new ImageIcon(image);
        }
      }
    }

    return (_disabledFalseIcon);
  }


  public Icon getDisabledTrueIcon() {
    // Same lazy derivation and caching as getDisabledFalseIcon, based on the true icon.
    if (_disabledTrueIcon == null) {
      Icon icon = getTrueIcon();

      if (icon != null) {
        if (icon instanceof ImageIcon) {
        Image image = ImageUtils.createDisabledImage(((ImageIcon) icon).getImage());
         _disabledTrueIcon = new ImageIcon(image);
        }
      }
    }

    return (_disabledTrueIcon);
  }

  public Icon getFalseIcon() {
    return (_falseIcon);
  }

  protected Icon getIconData(PaintContext context) {
    Object data = context.getPaintData(getDataKey());
    // Bit 1 of the paint state marks the disabled state
    boolean enabled = (context.getPaintState() & PaintContext.STATE_DISABLED) == 0;

    Icon imageSet = null;

    // Only Boolean.TRUE selects the true icons; false, null or any other data selects the false
    // icons.
    if (Boolean.TRUE.equals(data)) {
        if (enabled)
          imageSet = getTrueIcon();
        else {
            imageSet = getDisabledTrueIcon();

            if (imageSet == null)
              imageSet = getTrueIcon();
        }
    } else {
        if (enabled)
            imageSet = getFalseIcon();
        else {
            imageSet = getDisabledFalseIcon();

            if (imageSet == null)
              imageSet = getFalseIcon();
        }
    }

    return(imageSet);
  }



  public Icon getTrueIcon() {
    return (_trueIcon);
  }

  public void setDisabledFalseIcon(Icon icon) {
    _disabledFalseIcon = icon;
  }

    public void setDisabledTrueIcon(Icon icon) {
    _disabledTrueIcon = icon;
  }


  public void setFalseIcon(Icon image) {
    _falseIcon = image;
  }

  public void setTrueIcon(Icon image) {
    _trueIcon = image;
  }




  private Icon _trueIcon;
  private Icon _falseIcon;
  private Icon _disabledTrueIcon;
  private Icon _disabledFalseIcon;
}
