package oracle.dss.dataView;

import java.util.Locale;

/**
 * Substitutes the tokens in the text of titles, headers and footers. Text is
 * stored with key tokens, shown for editing with the tokens of the current
 * locale, and displayed with each token replaced by its value.
 */
public interface TokenSubstitution
{
    /**
     * Returns the text with each key token replaced by its current value.
     * @param text text with key tokens
     */
    public String getParsedString(String text);

    /** Returns the names of the tokens that can be inserted, for a list. */
    public Object[] getListItems();

    /**
     * Returns the token to insert for an item of <code>getListItems</code>,
     * or an empty string for an unknown item.
     * @param item the item
     */
    public String getToken(String item);

    /**
     * Returns the text with each key token replaced by the token of the
     * current locale, for editing.
     * @param text text with key tokens
     */
    public String getTokenString(String text);

    /**
     * Returns the text with each token of the current locale replaced by its
     * key token, for storing.
     * @param text text with tokens of the current locale
     */
    public String getKeyString(String text);

    /** Sets the locale of the tokens and list items. */
    public void setLocale(Locale locale);
}
