package listeners;

public interface ParameterListener {
}
