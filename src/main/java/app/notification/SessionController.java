/*
 * Ties a measurement service to a worker. ensureWorkerThread fails off the worker's looper thread,
 * and checkInitialized fails until Component.start has run on this controller.
 */
package app.notification;

/**
 * Runs the sessions of a measurement service on its worker; usable once started.
 */
public class SessionController extends Component {
    public final MeasurementService service;
    private final Worker worker;

    public SessionController(MeasurementService service, Worker worker) {
        this.service = service;
        this.worker = worker;
    }

    public void ensureWorkerThread() {
        worker.checkOnWorkerThread();
    }

    public void checkInitialized() {
        MeasurementService.ensureComponentReady(this);
    }
}
