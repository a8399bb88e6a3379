package app.notification

/** Holds the measurement service that NotificationParams logs through. */
class k0_2(val u: MeasurementComponents)
