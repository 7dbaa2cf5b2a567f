package oracle.bali.ewt.pivot; public interface CollapseListener extends java.util.EventListener {}
