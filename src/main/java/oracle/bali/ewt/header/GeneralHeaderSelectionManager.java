package oracle.bali.ewt.header; public class GeneralHeaderSelectionManager {}
