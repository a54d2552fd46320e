package app.routing;

/**
 * A named router style: one part for each key type. Only the path calculator and the bend
 * handler are required.
 */
class RouterConfig {
    final String name;
    Rd pathCalculatorHolder;
    Ra bendHandlerHolder;
    N7 zone;
    WB tracker;
    EE painter;
    W4 pathCalculator;
    wf renderer;
    e0 mapper;
    Hk shape;
    Rq sampler;
    s bendHandler;
    BQ style;
    RS resolver;
    HM bounds;
    kz tolerance;
    Np finder;

    RouterConfig(String name) {
        this.name = name;
    }
}
