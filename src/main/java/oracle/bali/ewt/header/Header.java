package oracle.bali.ewt.header; public class Header extends oracle.bali.ewt.scrolling.ScrollableComponent {}
