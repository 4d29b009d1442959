package app.docs.transform;

/**
 * Final subclass of BasePreMergeTransformer; cannot be extended further.
 */
public final class BasicPreMergeTransformer extends BasePreMergeTransformer {
}
