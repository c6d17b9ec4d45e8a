package unnamed;

/**
 * Hands out the container for an identifier, or its preview.
 */
public interface ContainerProvider {
    ContainerFactory getContainer(String containerId);

    ContainerFactory getPreviewContainer(String containerId);

    boolean isPreviewing();
}
