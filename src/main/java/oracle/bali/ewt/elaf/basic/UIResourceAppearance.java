package oracle.bali.ewt.elaf.basic;

import javax.swing.plaf.UIResource;

import oracle.bali.ewt.graphics.Appearance;

/**
 * An Appearance installed by a look and feel.  Being a UIResource, it is
 * told apart from an appearance that the application set, and replaced
 * when the look and feel changes.
 */
public class UIResourceAppearance extends Appearance implements UIResource
{
  /**
   * Creates an empty appearance.
   */
  public UIResourceAppearance()
  {
  }
}
