/*
 * Stand-in for the privilege call of a web browser's Java plug-in
 * (netscape.security.PrivilegeManager). Outside a browser there is no
 * privilege to ask for, so this plain stand-in grants every request.
 */
package netscape.security;

/**
 * Stand-in for a browser's privilege manager: it grants every privilege.
 */
public class PrivilegeManager
{
    /**
     * Grants the privilege at once; there is no browser to ask.
     * @param privilege the name of the privilege
     */
    public static void enablePrivilege(String privilege)
    {
    }
}
