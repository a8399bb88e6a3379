package app.notification

/** Holds the measurement service that NotificationParams logs through. */
class ComponentsHolder(val components: MeasurementComponents)
