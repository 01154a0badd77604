package unnamed;

public interface MarkerNode2 extends TreeElement2 {
   // No methods
}
