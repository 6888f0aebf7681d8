package unnamed;

/**
 * One in-place pass over a shared {@link CipherState}, taking an input and an output block.
 */
interface BlockTransform {

    void apply(byte[] input, byte[] output);
}
