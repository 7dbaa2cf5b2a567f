package oracle.bali.ewt.print; public class PrinterUtils {}
