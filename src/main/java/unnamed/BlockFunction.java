package unnamed;

/**
 * A function over blocks of bytes.
 */
public interface BlockFunction {
    /**
     * Returns nothing; results are written into out.
     */
    void process(byte[] in, byte[] out);
}
