package presenter2;

/**
 * 数据转换接口: 将输入类型转换为输出类型
 */
public interface Transformer<I, O> {

    O transform(I input);

}
