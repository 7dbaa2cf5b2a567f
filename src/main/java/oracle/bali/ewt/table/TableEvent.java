package oracle.bali.ewt.table; public class TableEvent extends java.awt.AWTEvent {}
