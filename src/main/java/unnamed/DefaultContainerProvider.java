package unnamed;

/**
 * Implementation of a {@link ContainerProvider} that hands out noop containers for every
 * container identifier and never reports a preview.
 *
 */
public class DefaultContainerProvider implements ContainerProvider {

  @Override
  public ContainerFactory getContainer(String containerId) {
    return new DefaultContainerFactory();
  }

  @Override
  public ContainerFactory getPreviewContainer(String containerId) {
    return new DefaultContainerFactory();
  }
  @Override
  public boolean isPreviewing() {
    // Always false, so callers never take the preview path.
    return false;
  }

}
