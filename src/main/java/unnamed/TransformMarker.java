package unnamed;

/**
 * Selects the public BlockTransform constructor; it carries nothing.
 */
public class TransformMarker {
}
