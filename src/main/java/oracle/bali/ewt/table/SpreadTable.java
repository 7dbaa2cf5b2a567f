package oracle.bali.ewt.table; public class SpreadTable extends oracle.bali.ewt.scrolling.ScrollableComponent {}
