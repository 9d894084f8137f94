package presenter2;

/**
 * The pin parser of the conference SDK, which asks the conference pin service.
 */
public class ConferencePinCodeParser extends DefaultPinCodeParser {
    public ConferencePinCodeParser() {
        super(null);
    }

    @Override
    protected String getServiceUrl() {
        return ReportUrls.apiCodeAuthUrl;
    }
}
