package com.elrovik.emf.compare.diff;

/*
 * The classes of the diff model that only DiffSwitch names (textual, container, list and model differences).
 */
interface Textual extends DiffNode {
}

interface TextualDiff extends Textual {
}

interface Child extends Textual {
}

interface Statement extends Textual {
}

interface ListDiff extends DiffNode {
}

interface AttrE extends DiffNode {
}

interface AttrF extends AttrE {
}

interface AttrG extends AttrE {
}

interface AttrH extends AttrE {
}

interface AttrI extends AttrE {
}

/**
 * ContainerDiff, Sink, DiffA and KindUtil are not DiffNodes, matching their -1 supertype entries
 * in ComparisonState.
 */
interface ContainerDiff {
}

interface ContainerDiffA extends ContainerDiff {
}

interface ContainerDiffB extends ContainerDiff {
}

interface Sink {
}

interface DiffA {
}

interface KindUtil {
}
