/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

/**
 * Stand-in for the chart engine's chart of one kind.
 */
public class JChart_Base
{
}
