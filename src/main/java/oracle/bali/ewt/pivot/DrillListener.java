package oracle.bali.ewt.pivot; public interface DrillListener extends java.util.EventListener {}
