package unnamed;

public interface CallSessionState extends Component {
    SessionConfig getConfig();

    boolean isEnabled();
}
