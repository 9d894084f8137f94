package presenter2;

/**
 * The request keys of the used car and transaction price requests: the keys of RequestParams2
 * under the name those requests use.
 */
public class Params extends RequestParams2 {
}
