package oracle.bali.ewt.grid; public class Grid extends oracle.bali.ewt.scrolling.ScrollableComponent {}
