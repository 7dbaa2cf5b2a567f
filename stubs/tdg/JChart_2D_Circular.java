/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

/**
 * Stand-in for the chart engine's round chart (pie, ring).
 */
public class JChart_2D_Circular extends JChart_Base
{
}
