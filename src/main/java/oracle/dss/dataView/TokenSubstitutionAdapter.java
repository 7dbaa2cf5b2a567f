package oracle.dss.dataView;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.dss.util.DataAccess;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;

/**
 * The token substitution of a view. Its tokens stand for the page
 * dimensions of the view's data (<code>&amp;Dimension</code>), their current
 * members (<code>&amp;Member</code>) and both as pairs
 * (<code>&amp;DimMem</code>).
 */
public class TokenSubstitutionAdapter implements TokenSubstitution
{
    /**
     * Creates the token substitution of a view.
     * @param view the view whose page dimensions the tokens stand for
     */
    public TokenSubstitutionAdapter(Dataview view)
    {
        m_view = view;
        setLocale(view.getLocale());
    }

    /** Sets the locale of the tokens and list items. */
    public void setLocale(Locale locale)
    {
        try
        {
            // A null locale falls back to the default locale. With no bundle, getString returns
            // each key as it is, so tokens and item names show as their keys.
            m_bundle = ResourceBundle.getBundle("oracle.dss.dataView.resource.DataviewBundle",
                                                locale == null ? Locale.getDefault() : locale);
        }
        catch (MissingResourceException e)
        {
            m_bundle = null;
        }
    }

    /** Returns the names of the tokens, in the order of the tokens. */
    public Object[] getListItems()
    {
        String[] items = new String[ITEMS.length];
        for (int i = 0; i < ITEMS.length; i++)
            items[i] = getString(ITEMS[i]);
        return items;
    }

    /** Returns the token of the current locale for a list item. */
    public String getToken(String item)
    {
        // KEYS and ITEMS are parallel: ITEMS[i] names the token KEYS[i]. Matching uses the display
        // name in the current locale, so an item from another locale gives an empty string.
        for (int i = 0; i < ITEMS.length; i++)
            if (getString(ITEMS[i]).equals(item))
                return getString(KEYS[i]);
        return "";
    }

    /** Replaces the key tokens by the tokens of the current locale. */
    public String getTokenString(String text)
    {
        if (text == null)
            return null;
        for (int i = 0; i < KEYS.length; i++)
            text = text.replace(KEYS[i], getString(KEYS[i]));
        return text;
    }

    /** Replaces the tokens of the current locale by the key tokens. */
    public String getKeyString(String text)
    {
        if (text == null)
            return null;
        for (int i = 0; i < KEYS.length; i++)
            text = text.replace(getString(KEYS[i]), KEYS[i]);
        return text;
    }

    /**
     * Replaces the key tokens by the page dimensions of the view's data and
     * their current members; several page dimensions are listed with
     * commas. Without data the tokens are removed.
     */
    public String getParsedString(String text)
    {
        // Text with no '&' cannot hold a token and is returned unchanged, without reading the
        // data.
        if (text == null || text.indexOf('&') < 0)
            return text;
        StringBuffer dims = new StringBuffer();
        StringBuffer members = new StringBuffer();
        StringBuffer pairs = new StringBuffer();
        DataAccess da = (m_view.getModel() != null) ? m_view.getModel().getDataAccess() : null;
        if (da != null)
        {
            try
            {
                // One current slice serves every page layer, so the members are those of the page
                // the view currently shows.
                int slice = da.getEdgeCurrentSlice(DataAccess.PAGE_EDGE);
                for (int layer = 0; layer < da.getLayerCount(DataAccess.PAGE_EDGE); layer++)
                {
                    Object dim = da.getLayerMetadata(DataAccess.PAGE_EDGE, layer,
                                                     LayerMetadataMap.LAYER_METADATA_LONGLABEL);
                    Object member = da.getMemberMetadata(DataAccess.PAGE_EDGE, layer, slice,
                                                         MetadataMap.METADATA_LONGLABEL);
                    // Layers Product and Region on members Shoes and West give "Product, Region",
                    // "Shoes, West" and "Product: Shoes, Region: West".
                    String sep = (layer > 0) ? ", " : "";
                    // A null label leaves an empty entry, but its separator is kept.
                    dims.append(sep).append(dim == null ? "" : dim);
                    members.append(sep).append(member == null ? "" : member);
                    pairs.append(sep).append(dim == null ? "" : dim).append(": ")
                         .append(member == null ? "" : member);
                }
            }
            catch (Exception e)
            {
                // On failure the error is reported, and the labels gathered up to that point are
                // still substituted.
                m_view.getErrorHandler().error(e, getClass().getName(), "getParsedString(String text)");
            }
        }
        // Without data, all three buffers are empty, so every token is removed from the text.
        return text.replace(KEYS[2], pairs.toString()).replace(KEYS[0], dims.toString())
                   .replace(KEYS[1], members.toString());
    }

    private String getString(String key)
    {
        // A missing bundle or key gives back the key itself, so callers never get null for a key
        // in KEYS or ITEMS.
        if (m_bundle == null)
            return key;
        try
        {
            return m_bundle.getString(key);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }

    /** The key tokens, as they are stored. */
    private static final String[] KEYS = {"&Dimension", "&Member", "&DimMem"};
    /** The bundle keys of the list items, in the order of the tokens. */
    private static final String[] ITEMS = {"Dimension", "Member", "DimensionMember"};

    protected Dataview m_view;
    protected ResourceBundle m_bundle;
}
